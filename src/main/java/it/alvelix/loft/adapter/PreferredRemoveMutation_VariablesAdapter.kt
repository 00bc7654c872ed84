/*
 * Writes PreferredRemoveMutation's variables into the request: a single "input" key, whose value
 * is the removal input written as a nested JSON object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.PreferredRemoveMutation
import it.alvelix.loft.type.adapter.RemovePreferenceInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object PreferredRemoveMutation_VariablesAdapter : Adapter<PreferredRemoveMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredRemoveMutation {
    // Variables go only from client to server, so reading them throws IllegalStateException on
    // every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreferredRemoveMutation
  ) {
    writer.name("input")
    // The fields inside the braces come from RemovePreferenceInput_InputAdapter; obj() wraps them
    // in the nested object.
    RemovePreferenceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
