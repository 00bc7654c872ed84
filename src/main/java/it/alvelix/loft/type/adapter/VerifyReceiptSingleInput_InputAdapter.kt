/*
 * Writes a VerifyReceiptSingleInput as a JSON object, and decoding is refused with an exception.
 * store, purchasable_type, purchasable_id and receipt are always written, while sku and restore
 * appear only when they are Optional.Present. Keys come out in call order, so sku, if set, comes
 * first.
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

import it.alvelix.loft.type.VerifyReceiptSingleInput

object VerifyReceiptSingleInput_InputAdapter : Adapter<VerifyReceiptSingleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyReceiptSingleInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyReceiptSingleInput
  ) {
    // Example: with sku Absent and restore Present(true), the keys written are store,
    // purchasable_type, purchasable_id, receipt and restore.
    if (value.sku is Optional.Present) {
      writer.name("sku")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sku)
    }

    writer.name("store")
    // store and purchasable_type go through their enum adapters without nullable, so they take
    // non-null values.
    StoreEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.store)

    writer.name("purchasable_type")
    PurchasableTypeEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.purchasable_type)

    writer.name("purchasable_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchasable_id)

    writer.name("receipt")
    StringAdapter.toJson(writer, customScalarAdapters, value.receipt)

    if (value.restore is Optional.Present) {
      writer.name("restore")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.restore)
    }
  }
}
