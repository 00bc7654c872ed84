/*
 * Reads and writes the DeleteProfileMutation response, whose only field, "deleteProfile", is a
 * Boolean that may be null. There is no nested object, so Data does the whole conversion without
 * any rewind.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.alvelix.loft.DeleteProfileMutation

object DeleteProfileMutation_ResponseAdapter {
  object Data : Adapter<DeleteProfileMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteProfileMutation.Data {
      // Stays null when the field is absent, and NullableBooleanAdapter also yields null for a
      // JSON null.
      var _deleteProfile: Boolean? = null
      while (true) {
        // Index 0 is "deleteProfile"; any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteProfile = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteProfileMutation.Data(
        deleteProfile = _deleteProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteProfileMutation.Data
    ) {
      writer.name("deleteProfile")
      // Writes a JSON null when deleteProfile is null, so the field name is always present in the
      // output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteProfile)
    }
  }
}
