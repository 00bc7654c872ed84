/*
 * Writes UpdateWatchedMutation's variables for the request. The only key, "input", carries the
 * watching input as a nested JSON object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.UpdateWatchedMutation
import it.alvelix.loft.type.adapter.AddWatchingInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object UpdateWatchedMutation_VariablesAdapter : Adapter<UpdateWatchedMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateWatchedMutation {
    // Variables are never read back, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateWatchedMutation
  ) {
    writer.name("input")
    // AddWatchingInput_InputAdapter writes the fields, and obj() wraps them in braces, which
    // yields {"input":{...}}.
    AddWatchingInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
