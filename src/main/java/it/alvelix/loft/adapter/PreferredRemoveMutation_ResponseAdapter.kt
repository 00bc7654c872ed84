/*
 * Reads and writes the PreferredRemoveMutation response, whose data holds a single nullable
 * Boolean under "removePreference".
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.PreferredRemoveMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION")
public object PreferredRemoveMutation_ResponseAdapter {
  public object Data : Adapter<PreferredRemoveMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PreferredRemoveMutation.Data {
      var removePreference: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // JSON null and a missing key both leave removePreference null, because the variable
          // starts as null and is set only when this branch runs.
          0 -> removePreference = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PreferredRemoveMutation.Data(
          removePreference = removePreference
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PreferredRemoveMutation.Data,
    ) {
      writer.name("removePreference")
      // A null value becomes JSON null; the "removePreference" key is written every time.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removePreference)
    }

    /**
     * Index 0 must stay "removePreference" to match the single branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("removePreference")
  }
}
