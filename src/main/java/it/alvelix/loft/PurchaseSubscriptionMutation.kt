/*
 * Runs one GraphQL mutation through the Apollo runtime that submits a subscription receipt input
 * and reads back a transaction id, a success flag and error details. The runtime sends the
 * operation name with the document text or its id, and calls serializeVariables to write `input`
 * as the variables JSON. It then parses the response with adapter() into Data, while rootField()
 * describes the same selection set from the Mutation root type.
 */
package it.alvelix.loft

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.alvelix.loft.adapter.PurchaseSubscriptionMutation_ResponseAdapter
import it.alvelix.loft.adapter.PurchaseSubscriptionMutation_VariablesAdapter
import it.alvelix.loft.selections.PurchaseSubscriptionMutationSelections
import it.alvelix.loft.type.VerifyReceiptSubscriptionInput

data class PurchaseSubscriptionMutation(
  val input: VerifyReceiptSubscriptionInput
) : Mutation<PurchaseSubscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which reads `input` from this instance and writes it
    // under the `$input` variable name.
    PurchaseSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = PurchaseSubscriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.alvelix.loft.type.Mutation.type
  ).selections(PurchaseSubscriptionMutationSelections.__root).build()

  /**
   * The nullable field lets Data hold a response where the mutation field itself came back null.
   */
  data class Data(
    val verifyReceiptSubscription: VerifyReceiptSubscription?
  ) : Mutation.Data

  /**
   * Every field but __typename is nullable, so a caller has to handle a null success as well as
   * false, and read error_code and error_message only when they are set.
   */
  data class VerifyReceiptSubscription(
    val __typename: String,
    val transaction_id: String?,
    val success: Boolean?,
    val error_code: String?,
    val error_message: String?
  )

  companion object {
    const val OPERATION_ID: String = "c8989f1fd5dd62c679c3268738d34aeaa1b62e648c8144d45b7103bb78f698bd"

    /**
     * ${"$"} puts a literal dollar sign in the text, so `$input` stays a GraphQL variable
     * reference and is not Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PurchaseSubscription(${"$"}input: VerifyReceiptSubscriptionInput!) { verifyReceiptSubscription(input: ${"$"}input) { __typename transaction_id success error_code error_message } }"

    const val OPERATION_NAME: String = "PurchaseSubscription"
  }
}
