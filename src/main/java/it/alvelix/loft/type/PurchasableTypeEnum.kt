package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

/**
 * This adds SEASON to what PreferableTypeEnum holds. The two enums are distinct types even where
 * constant names match.
 */
enum class PurchasableTypeEnum(
  val rawValue: String,
) {
  SERIES("SERIES"),
  SEASON("SEASON"),
  SHOW("SHOW"),
  /**
   * An enum value that is not present in the current schema.
   *
   * It is recommended to always have an `else` branch when using `when` and handle
   * that branch appropriately. It is fine to just throw or to exit the process in there.
   *
   * ```
   * when(purchasableTypeEnum) {
   *   PurchasableTypeEnum.SERIES -> ...
   *   PurchasableTypeEnum.SEASON -> ...
   *   PurchasableTypeEnum.SHOW -> ...
   *   else -> throw IllegalArgumentException("Unknown value $purchasableTypeEnum. Do you need to update the SDK?")
   * }
   * ```
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Safely converts [rawValue] into a [PurchasableTypeEnum]. If rawValue
     * doesn't match an existing value, [safeValueOf] will return [UNKNOWN__].
     */
    fun safeValueOf(rawValue: String): PurchasableTypeEnum = entries.firstOrNull {
        // Any rawValue other than SERIES, SEASON or SHOW returns UNKNOWN__ instead of throwing as
        // valueOf would.
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns all [PurchasableTypeEnum] values known in the schema, without [UNKNOWN__].
     */
    fun knownValues(): Array<PurchasableTypeEnum> = arrayOf(
        SERIES,
        SEASON,
        SHOW,
    )

    /**
     * The schema value list leaves out UNKNOWN__, the same as knownValues().
     */
    val type: EnumType = EnumType(
        name = "PurchasableTypeEnum",
        values = listOf(
            "SERIES",
            "SEASON",
            "SHOW",
        )
    )
  }
}
