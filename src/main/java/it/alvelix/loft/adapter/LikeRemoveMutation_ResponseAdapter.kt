/*
 * Maps the LikeRemoveMutation response: Data reads one nullable Boolean, "removeLike", and writes
 * it back under that name.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.LikeRemoveMutation

object LikeRemoveMutation_ResponseAdapter {
  object Data : Adapter<LikeRemoveMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("removeLike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeRemoveMutation.Data {
      // Null unless the response holds "removeLike" with a true or false value.
      var removeLike: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unknown names are skipped inside selectName; only index 0 stores a value, and anything
          // else leaves the loop.
          0 -> removeLike = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeRemoveMutation.Data(
        removeLike = removeLike
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LikeRemoveMutation.Data,
    ) {
      writer.name("removeLike")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.removeLike)
    }
  }
}
