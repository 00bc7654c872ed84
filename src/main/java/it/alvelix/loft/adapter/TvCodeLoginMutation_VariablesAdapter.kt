/*
 * Writes TvCodeLoginMutation's variables for the request. The only key, "input", holds the
 * auth-code generation input as a nested JSON object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.TvCodeLoginMutation
import it.alvelix.loft.type.adapter.GenerateAuthCodeInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object TvCodeLoginMutation_VariablesAdapter : Adapter<TvCodeLoginMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvCodeLoginMutation {
    // Variables are output only, so parsing throws IllegalStateException on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TvCodeLoginMutation
  ) {
    writer.name("input")
    // obj() encloses the fields written by GenerateAuthCodeInput_InputAdapter in their own braces,
    // which gives {"input":{...}}.
    GenerateAuthCodeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
