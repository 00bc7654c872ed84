package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

/**
 * safeValueOf compares rawValue rather than the constant name. Renaming a constant keeps parsing
 * intact only while its rawValue string is unchanged.
 */
enum class SkuTypeEnum(
  val rawValue: String,
) {
  SUBSCRIPTION("SUBSCRIPTION"),
  SINGLE("SINGLE"),
  /**
   * An enum value that is not present in the current schema.
   *
   * It is recommended to always have an `else` branch when using `when` and handle
   * that branch appropriately. It is fine to just throw or to exit the process in there.
   *
   * ```
   * when(skuTypeEnum) {
   *   SkuTypeEnum.SUBSCRIPTION -> ...
   *   SkuTypeEnum.SINGLE -> ...
   *   else -> throw IllegalArgumentException("Unknown value $skuTypeEnum. Do you need to update the SDK?")
   * }
   * ```
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Safely converts [rawValue] into a [SkuTypeEnum]. If rawValue
     * doesn't match an existing value, [safeValueOf] will return [UNKNOWN__].
     */
    fun safeValueOf(rawValue: String): SkuTypeEnum = entries.firstOrNull {
        // Unmatched strings fall back to UNKNOWN__ instead of throwing, so every when over this
        // enum needs a branch for it.
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns all [SkuTypeEnum] values known in the schema, without [UNKNOWN__].
     */
    fun knownValues(): Array<SkuTypeEnum> = arrayOf(
        SUBSCRIPTION,
        SINGLE,
    )

    val type: EnumType = EnumType(
        name = "SkuTypeEnum",
        values = listOf(
            "SUBSCRIPTION",
            "SINGLE",
        )
    )
  }
}
