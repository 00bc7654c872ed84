/*
 * Converts raw schema strings into UnavailabilityMotivationEnum constants and maps unrecognized
 * strings to UNKNOWN__. The schema EnumType and knownValues() both list only the five real reasons
 * and leave out UNKNOWN__.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class UnavailabilityMotivationEnum(val rawValue: String) {
  REQUIRES_AUTHENTICATION("REQUIRES_AUTHENTICATION"),
  REQUIRES_SUBSCRIPTION("REQUIRES_SUBSCRIPTION"),
  REQUIRES_PURCHASE("REQUIRES_PURCHASE"),
  REQUIRES_PURCHASE_OR_SUBSCRIPTION("REQUIRES_PURCHASE_OR_SUBSCRIPTION"),
  NO_VIDEO_AVAILABLE("NO_VIDEO_AVAILABLE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "UnavailabilityMotivationEnum",
      values = listOf(
        "REQUIRES_AUTHENTICATION",
        "REQUIRES_SUBSCRIPTION",
        "REQUIRES_PURCHASE",
        "REQUIRES_PURCHASE_OR_SUBSCRIPTION",
        "NO_VIDEO_AVAILABLE"
      )
    )

    /**
     * The match on rawValue is exact and case-sensitive, so "requires_purchase" yields UNKNOWN__,
     * not REQUIRES_PURCHASE.
     */
    fun safeValueOf(rawValue: String): UnavailabilityMotivationEnum {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    /**
     * Unlike values(), this leaves out UNKNOWN__, so it returns five constants.
     */
    fun knownValues(): Array<UnavailabilityMotivationEnum> = arrayOf(
      REQUIRES_AUTHENTICATION,
      REQUIRES_SUBSCRIPTION,
      REQUIRES_PURCHASE,
      REQUIRES_PURCHASE_OR_SUBSCRIPTION,
      NO_VIDEO_AVAILABLE
    )
  }
}
