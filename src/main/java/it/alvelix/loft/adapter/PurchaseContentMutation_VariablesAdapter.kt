/*
 * Writes PurchaseContentMutation's variables for the request. Its only key, "input", holds the
 * single-purchase receipt input as a nested JSON object.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.PurchaseContentMutation
import it.alvelix.loft.type.adapter.VerifyReceiptSingleInput_InputAdapter

/**
 * Writes the operation's variables; Apollo opens and closes the enclosing JSON object.
 */
object PurchaseContentMutation_VariablesAdapter : Adapter<PurchaseContentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseContentMutation {
    // These variables are sent and never received, so parsing always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseContentMutation
  ) {
    writer.name("input")
    // obj() wraps the input adapter so its fields sit in their own object under "input", giving
    // {"input":{...}}.
    VerifyReceiptSingleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
