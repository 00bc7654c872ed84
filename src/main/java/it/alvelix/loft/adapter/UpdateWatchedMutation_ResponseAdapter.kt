/*
 * Converts the UpdateWatchedMutation response, a single nullable addWatching boolean, between JSON
 * and UpdateWatchedMutation.Data.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.UpdateWatchedMutation

object UpdateWatchedMutation_ResponseAdapter {
  object Data : Adapter<UpdateWatchedMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "addWatching"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateWatchedMutation.Data {
      var _addWatching: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, and a missing addWatching key also leaves
          // the value null, so callers cannot tell these two cases apart.
          0 -> _addWatching = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateWatchedMutation.Data(
        addWatching = _addWatching
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateWatchedMutation.Data
    ) {
      // The addWatching key is always written, with an explicit null when the value is null.
      writer.name("addWatching")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addWatching)
    }
  }
}
