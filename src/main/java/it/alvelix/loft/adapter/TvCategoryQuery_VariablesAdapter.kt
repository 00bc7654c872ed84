/*
 * Writes TvCategoryQuery's single variable, id, into the request JSON; an id of "c5" comes out as
 * {"id":"c5"}. The adapter only writes.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.TvCategoryQuery

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object TvCategoryQuery_VariablesAdapter : Adapter<TvCategoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvCategoryQuery {
    // Any call throws, because nothing parses these variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TvCategoryQuery
  ) {
    writer.name("id")
    // StringAdapter requires a non-null String.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
