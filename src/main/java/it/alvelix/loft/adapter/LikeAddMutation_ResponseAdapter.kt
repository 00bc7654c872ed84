/*
 * Maps the LikeAddMutation response: Data reads the single nullable Boolean "addLike" and writes
 * it back under the same name.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.LikeAddMutation

object LikeAddMutation_ResponseAdapter {
  object Data : Adapter<LikeAddMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addLike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeAddMutation.Data {
      // Stays null when "addLike" is absent, and also when it is JSON null, because the nullable
      // adapter accepts null.
      var addLike: Boolean? = null
      while (true) {
        // selectName returns 0 for "addLike" and -1 when no listed name is left, and -1 ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addLike = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeAddMutation.Data(
        addLike = addLike
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LikeAddMutation.Data,
    ) {
      writer.name("addLike")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addLike)
    }
  }
}
