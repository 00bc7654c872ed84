/*
 * Writes UpdateProfileMutation's two variables into the request JSON: first id as a string, then
 * input as a nested object. With id "p1" the result reads {"id":"p1","input":{...}}. The adapter
 * never parses.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.UpdateProfileMutation
import it.alvelix.loft.type.adapter.UpdateProfileInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object UpdateProfileMutation_VariablesAdapter : Adapter<UpdateProfileMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileMutation {
    // Any call throws, since variables only go from client to server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateProfileMutation
  ) {
    writer.name("id")
    // StringAdapter needs a non-null id.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("input")
    // obj() wraps the input adapter so the changed fields sit inside their own object under
    // "input".
    UpdateProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
