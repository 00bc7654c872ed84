/*
 * Writes SearchQuery's single variable, the search filter, into the request as a nested JSON
 * object under the key "filter". The adapter only writes.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.SearchQuery
import it.alvelix.loft.type.adapter.SearchFilterInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object SearchQuery_VariablesAdapter : Adapter<SearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchQuery {
    // Parsing variables is never needed, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchQuery
  ) {
    writer.name("filter")
    // obj() wraps the filter's input adapter so its fields form {"filter":{...}} rather than loose
    // keys.
    SearchFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
  }
}
