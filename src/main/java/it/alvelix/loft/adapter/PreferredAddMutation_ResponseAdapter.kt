/*
 * Reads and writes the PreferredAddMutation response, whose data holds a single nullable Boolean
 * under "addPreference".
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.PreferredAddMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION")
public object PreferredAddMutation_ResponseAdapter {
  public object Data : Adapter<PreferredAddMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreferredAddMutation.Data {
      var addPreference: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or JSON null. An absent key also leaves
          // addPreference null, so absent and null give the same result.
          0 -> addPreference = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PreferredAddMutation.Data(
          addPreference = addPreference
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreferredAddMutation.Data,
    ) {
      writer.name("addPreference")
      // A null value is written as JSON null, so the key is always present in the output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addPreference)
    }

    /**
     * Index 0 must stay "addPreference" to match the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("addPreference")
  }
}
