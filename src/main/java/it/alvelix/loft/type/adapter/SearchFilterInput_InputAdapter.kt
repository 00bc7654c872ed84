/*
 * Writes a SearchFilterInput as a JSON object and throws on any attempt to decode one. query is
 * always written, while category and type are written only when they are Optional.Present. For
 * example, a filter with only query set to "cats" yields {"query":"cats"}.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.alvelix.loft.type.SearchFilterInput

object SearchFilterInput_InputAdapter : Adapter<SearchFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchFilterInput
  ) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)

    if (value.category is Optional.Present) {
      writer.name("category")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.category)
    }

    if (value.type is Optional.Present) {
      writer.name("type")
      // type goes through the ContentVisibilityEnum adapter made nullable. Present(null) writes
      // null, and a Present enum value is written through that adapter.
      ContentVisibilityEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
    }
  }
}
