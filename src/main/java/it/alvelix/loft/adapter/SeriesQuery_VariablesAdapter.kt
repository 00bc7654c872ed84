/*
 * Writes SeriesQuery's only variable, id, into the request JSON; an id of "s3" gives {"id":"s3"}.
 * Reading is unsupported.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.SeriesQuery

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object SeriesQuery_VariablesAdapter : Adapter<SeriesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesQuery {
    // Every call throws, because the variables are never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesQuery
  ) {
    writer.name("id")
    // StringAdapter needs a non-null String.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
