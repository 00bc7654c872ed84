/*
 * Describes the compiled selection for a mutation that sends a subscription receipt through
 * verifyReceiptSubscription, passing the input variable. It reads the same Purchase fields as
 * PurchaseContentMutationSelections: a transaction id, a success flag and error details, all
 * nullable.
 */
package it.alvelix.loft.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.alvelix.loft.type.GraphQLBoolean
import it.alvelix.loft.type.GraphQLString
import it.alvelix.loft.type.Purchase

public object PurchaseSubscriptionMutationSelections {
  /**
   * The field list is identical to __verifyReceiptSingle; a change to the Purchase fields read
   * here does not carry over to that list.
   */
  private val __verifyReceiptSubscription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transaction_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "error_code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "error_message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The result is nullable Purchase, so a null response means no purchase data was returned.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifyReceiptSubscription",
      type = Purchase.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )
    ).selections(__verifyReceiptSubscription).build()
  )
}
