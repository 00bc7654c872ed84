/*
 * Writes CheckDownloadsQuery's single variable, a list of ids, as a JSON array in the request.
 * Parsing is unsupported and throws.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

import it.alvelix.loft.CheckDownloadsQuery

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object CheckDownloadsQuery_VariablesAdapter : Adapter<CheckDownloadsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckDownloadsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CheckDownloadsQuery
  ) {
    writer.name("ids")
    // list() turns the element adapter into an array writer whose elements may be null. Ids ["a",
    // null] are written as "ids":["a",null], and an empty list gives "ids":[].
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
