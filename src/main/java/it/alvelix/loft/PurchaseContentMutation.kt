/*
 * Describes a GraphQL mutation that sends one VerifyReceiptSingleInput and gets back the outcome
 * of the verification. The Apollo runtime writes the input through serializeVariables, sends the
 * document, id and name, and decodes the reply through adapter() into Data and its
 * VerifyReceiptSingle. rootField anchors the selections at the schema's Mutation type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.PurchaseContentMutation_ResponseAdapter
import it.alvelix.loft.adapter.PurchaseContentMutation_VariablesAdapter
import it.alvelix.loft.selections.PurchaseContentMutationSelections
import it.alvelix.loft.type.VerifyReceiptSingleInput

/**
 * The input is written as the non-null $input variable of type VerifyReceiptSingleInput.
 */
data class PurchaseContentMutation(
  val input: VerifyReceiptSingleInput
) : Mutation<PurchaseContentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PurchaseContentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PurchaseContentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  ).selections(PurchaseContentMutationSelections.__root).build()

  /**
   * verifyReceiptSingle is null whenever the server returns null for that field.
   */
  data class Data(
    val verifyReceiptSingle: VerifyReceiptSingle?
  ) : Mutation.Data

  /**
   * Each field except __typename may be null, and nothing here checks that success agrees with
   * error_code or error_message.
   */
  data class VerifyReceiptSingle(
    val __typename: String,
    val transaction_id: String?,
    val success: Boolean?,
    val error_code: String?,
    val error_message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "152f02da07c344d3d10e337dab8a28a23bd73b08cdfe41e9efd6c662984377c8"

    /**
     * The text spreads no fragments, so these five fields are the whole selection.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PurchaseContent(\$input: VerifyReceiptSingleInput!) { verifyReceiptSingle(input: \$input) { __typename transaction_id success error_code error_message } }"

    const val OPERATION_NAME: String = "PurchaseContent"
  }
}
