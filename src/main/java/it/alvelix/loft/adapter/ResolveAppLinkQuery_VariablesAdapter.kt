/*
 * Writes ResolveAppLinkQuery's two variables, slug then linkType, into the request JSON. A slug of
 * "abc" starts the variables as {"slug":"abc","linkType":...}. The adapter never parses.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.ResolveAppLinkQuery
import it.alvelix.loft.type.adapter.AppLinkTypesEnum_ResponseAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object ResolveAppLinkQuery_VariablesAdapter : Adapter<ResolveAppLinkQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolveAppLinkQuery {
    // Throws on each call, since variables only go to the server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResolveAppLinkQuery
  ) {
    writer.name("slug")
    // The slug is a non-null String.
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)

    writer.name("linkType")
    // The enum response adapter is reused for writing, so linkType takes whatever form that
    // adapter emits.
    AppLinkTypesEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.linkType)
  }
}
