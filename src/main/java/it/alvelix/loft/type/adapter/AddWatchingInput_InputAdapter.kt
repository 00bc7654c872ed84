/*
 * Writes AddWatchingInput as GraphQL input JSON: profile_id, show_id and seconds, in that order,
 * each name followed by its value. Reading throws, since input types never appear in responses.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.AddWatchingInput

object AddWatchingInput_InputAdapter : Adapter<AddWatchingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddWatchingInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddWatchingInput
  ) {
    // All three fields are written every time through non-null String and Int adapters, so none
    // can be left out.
    writer.name("profile_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.profile_id)

    writer.name("show_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.show_id)

    writer.name("seconds")
    IntAdapter.toJson(writer, customScalarAdapters, value.seconds)
  }
}
