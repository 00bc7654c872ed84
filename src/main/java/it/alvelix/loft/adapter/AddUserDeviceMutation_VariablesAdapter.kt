/*
 * Turns an AddUserDeviceMutation into the JSON variables of its request, and works in that
 * direction only. Its one variable, input, goes out under the key "input" as a nested object,
 * which AddUserDeviceInput_InputAdapter fills.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.AddUserDeviceMutation
import it.alvelix.loft.type.adapter.AddUserDeviceInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object AddUserDeviceMutation_VariablesAdapter : Adapter<AddUserDeviceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserDeviceMutation {
    // Variables are never read back from a response, so parsing fails at once instead of building
    // a partial mutation.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddUserDeviceMutation
  ) {
    writer.name("input")
    AddUserDeviceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
