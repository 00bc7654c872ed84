package it.alvelix.loft.type

import com.apollographql.apollo3.api.Optional

/**
 * Input data required in order to validate subscriptions
 */
data class VerifyReceiptSubscriptionInput(
  val sku: Optional<String?> = Optional.Absent,
  val store: StoreEnum,
  val receipt: String,
  val restore: Optional<Boolean?> = Optional.Absent
)
