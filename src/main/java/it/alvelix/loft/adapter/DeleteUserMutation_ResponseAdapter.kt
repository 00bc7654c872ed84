/*
 * Reads and writes the DeleteUserMutation response, whose only field, "deleteMe", is a nullable
 * Boolean. Data handles it directly, with no nested object and no rewind.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.alvelix.loft.DeleteUserMutation

object DeleteUserMutation_ResponseAdapter {
  object Data : Adapter<DeleteUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserMutation.Data {
      // Stays null when "deleteMe" is missing, and NullableBooleanAdapter gives null for a JSON
      // null as well.
      var _deleteMe: Boolean? = null
      while (true) {
        // Only index 0 ("deleteMe") is handled; any other value stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteMe = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserMutation.Data(
        deleteMe = _deleteMe
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserMutation.Data
    ) {
      writer.name("deleteMe")
      // A null deleteMe is written as a JSON null rather than left out.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteMe)
    }
  }
}
