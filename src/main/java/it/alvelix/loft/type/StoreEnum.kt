/*
 * Maps raw store strings from the Apollo schema to enum constants, with UNKNOWN__ as the fallback
 * for any string the schema does not define.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class StoreEnum(val rawValue: String) {
  WEB("WEB"),
  ITUNES("ITUNES"),
  GOOGLEPLAY("GOOGLEPLAY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "StoreEnum",
      values = listOf(
        "WEB",
        "ITUNES",
        "GOOGLEPLAY"
      )
    )

    /**
     * Linear scan over values(), so an unmatched string such as "AMAZON" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): StoreEnum {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<StoreEnum> = arrayOf(
      WEB,
      ITUNES,
      GOOGLEPLAY
    )
  }
}
