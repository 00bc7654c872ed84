/*
 * Writes a VerifyReceiptSubscriptionInput as a JSON object and refuses decoding. Only store and
 * receipt are always written. sku and restore are written only when they are Optional.Present, and
 * Present(null) gives an explicit null. Unlike VerifyReceiptSingleInput_InputAdapter, it writes no
 * purchasable_type or purchasable_id.
 */
package it.alvelix.loft.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.alvelix.loft.type.VerifyReceiptSubscriptionInput

object VerifyReceiptSubscriptionInput_InputAdapter : Adapter<VerifyReceiptSubscriptionInput> {
  /**
   * Always throws IllegalStateException, because this type is only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyReceiptSubscriptionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyReceiptSubscriptionInput
  ) {
    if (value.sku is Optional.Present) {
      writer.name("sku")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sku)
    }

    writer.name("store")
    StoreEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.store)

    writer.name("receipt")
    StringAdapter.toJson(writer, customScalarAdapters, value.receipt)

    // Example: restore Present(false) writes "restore":false after receipt, while Absent writes no
    // key.
    if (value.restore is Optional.Present) {
      writer.name("restore")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.restore)
    }
  }
}
