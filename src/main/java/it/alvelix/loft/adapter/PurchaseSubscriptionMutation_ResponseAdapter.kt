/*
 * Reads and writes the response of PurchaseSubscriptionMutation with Apollo's JsonReader and
 * JsonWriter. Data parses the top-level object and passes its only field to the
 * VerifyReceiptSubscription adapter, wrapped by obj() for the nested object's braces and by
 * nullable() so that JSON null is accepted. VerifyReceiptSubscription gathers five fields into
 * local variables, in any order, and builds the model once the object ends. Serialising runs the
 * same path in reverse, with fields in a fixed order.
 */
package it.alvelix.loft.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.alvelix.loft.PurchaseSubscriptionMutation

public object PurchaseSubscriptionMutation_ResponseAdapter {
  public object Data : Adapter<PurchaseSubscriptionMutation.Data> {
    /**
     * The when branch numbers in fromJson are indexes into this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("verifyReceiptSubscription")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseSubscriptionMutation.Data {
      var _verifyReceiptSubscription: PurchaseSubscriptionMutation.VerifyReceiptSubscription? = null
      // Each match of "verifyReceiptSubscription" overwrites the variable, so the last occurrence
      // wins. When selectName returns a non-matching value, the loop breaks. If the key is absent,
      // the result holds null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verifyReceiptSubscription = VerifyReceiptSubscription.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PurchaseSubscriptionMutation.Data(
        verifyReceiptSubscription = _verifyReceiptSubscription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseSubscriptionMutation.Data,
    ) {
      writer.name("verifyReceiptSubscription")
      // nullable() writes JSON null when value.verifyReceiptSubscription is null. Otherwise obj()
      // wraps the fields in a nested object.
      VerifyReceiptSubscription.obj().nullable().toJson(writer,
          customScalarAdapters, value.verifyReceiptSubscription)
    }
  }

  public object VerifyReceiptSubscription : Adapter<PurchaseSubscriptionMutation.VerifyReceiptSubscription> {
    /**
     * Order matters: index 2 must stay "success" for the Boolean branch to read the right value.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "transaction_id", "success",
        "error_code", "error_message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseSubscriptionMutation.VerifyReceiptSubscription {
      var __typename: String? = null
      var transaction_id: String? = null
      var success: Boolean? = null
      var error_code: String? = null
      var error_message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read with a non-null adapter, so a JSON null there fails. The
          // others store null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> transaction_id = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> error_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> error_message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! makes a response without __typename throw. The four nullable fields pass
      // through unchanged, even when all are null.
      return PurchaseSubscriptionMutation.VerifyReceiptSubscription(
        __typename = __typename!!,
        transaction_id = transaction_id,
        success = success,
        error_code = error_code,
        error_message = error_message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseSubscriptionMutation.VerifyReceiptSubscription,
    ) {
      // Emits all five names in this order whether or not their values are null. Each
      // NullableStringAdapter or NullableBooleanAdapter call writes null for a null value.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("transaction_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction_id)

      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("error_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error_code)

      writer.name("error_message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error_message)
    }
  }
}
