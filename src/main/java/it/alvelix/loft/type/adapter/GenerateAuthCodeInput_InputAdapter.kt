/*
 * Writes GenerateAuthCodeInput as GraphQL input JSON holding its single device_name field. Reading
 * throws, since input types only go from client to server.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.alvelix.loft.type.GenerateAuthCodeInput

object GenerateAuthCodeInput_InputAdapter : Adapter<GenerateAuthCodeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateAuthCodeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateAuthCodeInput
  ) {
    // device_name is always written as a non-null string; there is no Optional check that could
    // leave it out.
    writer.name("device_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.device_name)
  }
}
