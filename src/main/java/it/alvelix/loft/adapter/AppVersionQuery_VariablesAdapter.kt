/*
 * Writes the three variables of AppVersionQuery into the request's JSON and never reads them. The
 * keys appear in statement order, bundle then platform then version, because each name is followed
 * directly by its value.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.AppVersionQuery
import it.alvelix.loft.type.adapter.PlatformEnum_ResponseAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object AppVersionQuery_VariablesAdapter : Adapter<AppVersionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionQuery {
    // Parsing is unsupported: every call throws, since variables only travel from client to
    // server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppVersionQuery
  ) {
    writer.name("bundle")
    StringAdapter.toJson(writer, customScalarAdapters, value.bundle)

    writer.name("platform")
    // The enum is written by its response adapter, so it takes whatever form that adapter uses for
    // responses.
    PlatformEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

    writer.name("version")
    StringAdapter.toJson(writer, customScalarAdapters, value.version)
  }
}
