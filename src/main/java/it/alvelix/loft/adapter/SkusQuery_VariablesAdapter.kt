/*
 * Writes SkusQuery's two variables, id then store, into the request JSON in that order. An id of
 * "x" gives {"id":"x","store":...}. The adapter never parses.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.SkusQuery
import it.alvelix.loft.type.adapter.StoreEnum_ResponseAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object SkusQuery_VariablesAdapter : Adapter<SkusQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkusQuery {
    // Throws on every call, because variables are only sent.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SkusQuery
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("store")
    // The store enum goes through its response adapter, so it is written in the form that adapter
    // produces.
    StoreEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.store)
  }
}
