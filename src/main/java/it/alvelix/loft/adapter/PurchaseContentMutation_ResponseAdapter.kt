/*
 * Converts the JSON response of PurchaseContentMutation to and from its Kotlin model using
 * Apollo's streaming JsonReader and JsonWriter. Data handles the top-level object and hands its
 * one field to VerifyReceiptSingle. That adapter is wrapped in obj(), so the nested JSON object is
 * opened and closed around it, and in nullable(), so a JSON null gives a null field.
 * VerifyReceiptSingle reads five fields in whatever order the server sends them and writes them
 * back in a fixed order.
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
import it.alvelix.loft.PurchaseContentMutation

public object PurchaseContentMutation_ResponseAdapter {
  public object Data : Adapter<PurchaseContentMutation.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the 0 branch in fromJson
     * depends on "verifyReceiptSingle" staying first.
     */
    public val RESPONSE_NAMES: List<String> = listOf("verifyReceiptSingle")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseContentMutation.Data {
      var _verifyReceiptSingle: PurchaseContentMutation.VerifyReceiptSingle? = null
      // Reads fields until selectName gives something other than a listed index, and that ends the
      // loop. If the field never appears, verifyReceiptSingle stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verifyReceiptSingle = VerifyReceiptSingle.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PurchaseContentMutation.Data(
        verifyReceiptSingle = _verifyReceiptSingle
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseContentMutation.Data,
    ) {
      writer.name("verifyReceiptSingle")
      VerifyReceiptSingle.obj().nullable().toJson(writer,
          customScalarAdapters, value.verifyReceiptSingle)
    }
  }

  public object VerifyReceiptSingle : Adapter<PurchaseContentMutation.VerifyReceiptSingle> {
    /**
     * Positions 0 to 4 here match the when branches in fromJson. Reordering this list without
     * reordering the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "transaction_id", "success",
        "error_code", "error_message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseContentMutation.VerifyReceiptSingle {
      var __typename: String? = null
      var transaction_id: String? = null
      var success: Boolean? = null
      var error_code: String? = null
      var error_message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, while the other four fields go through
          // nullable adapters that accept JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> transaction_id = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> error_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> error_message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the object had no __typename. The other four
      // fields may stay null; for example, {"__typename":"X"} yields transaction_id, success,
      // error_code and error_message all null.
      return PurchaseContentMutation.VerifyReceiptSingle(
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
      value: PurchaseContentMutation.VerifyReceiptSingle,
    ) {
      // Writes every field, nulls included, with name before value. The braces come from the obj()
      // wrapper used in Data.toJson.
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
