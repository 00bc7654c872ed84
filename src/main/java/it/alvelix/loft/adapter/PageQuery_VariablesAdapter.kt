/*
 * Writes PageQuery's two enum variables, platform then section, into the request JSON in that
 * order. Both go through enum response adapters that are reused here for writing. The adapter
 * never parses.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.PageQuery
import it.alvelix.loft.type.adapter.PagePlatformEnum_ResponseAdapter
import it.alvelix.loft.type.adapter.PageSectionEnum_ResponseAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object PageQuery_VariablesAdapter : Adapter<PageQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuery {
    // Throws on each call, because variables are sent and never received.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageQuery
  ) {
    writer.name("platform")
    // Each enum is written in whatever form its response adapter produces.
    PagePlatformEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

    // The second key follows the first value directly, and JsonWriter keeps the order of the
    // calls.
    writer.name("section")
    PageSectionEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.section)
  }
}
