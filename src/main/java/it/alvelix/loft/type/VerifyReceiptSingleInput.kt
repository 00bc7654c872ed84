package it.alvelix.loft.type

import com.apollographql.apollo3.api.Optional

/**
 * Input data required in order to validate single purchases
 */
data class VerifyReceiptSingleInput(
  val sku: Optional<String?> = Optional.Absent,
  val store: StoreEnum,
  val purchasable_type: PurchasableTypeEnum,
  val purchasable_id: String,
  val receipt: String,
  val restore: Optional<Boolean?> = Optional.Absent
)
