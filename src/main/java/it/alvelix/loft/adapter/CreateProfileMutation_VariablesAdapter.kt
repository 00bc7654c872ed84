/*
 * Writes CreateProfileMutation's variables for the request: one key, "input", which holds the
 * profile input as a nested JSON object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.CreateProfileMutation
import it.alvelix.loft.type.adapter.CreateProfileInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object CreateProfileMutation_VariablesAdapter : Adapter<CreateProfileMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileMutation {
    // Variables only flow from client to server, so this direction always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProfileMutation
  ) {
    // The name has to come first, because JsonWriter pairs each name with the value written right
    // after it.
    writer.name("input")
    CreateProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
