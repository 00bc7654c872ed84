/*
 * Maps raw version-status strings to enum constants, with UNKNOWN__ taking any string outside the
 * schema's three values.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class VersionStatusEnum(val rawValue: String) {
  ACTIVE("ACTIVE"),
  NEEDUPDATE("NEEDUPDATE"),
  DEPRECATED("DEPRECATED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "VersionStatusEnum",
      values = listOf(
        "ACTIVE",
        "NEEDUPDATE",
        "DEPRECATED"
      )
    )

    /**
     * Scans all four constants, so passing "UNKNOWN__" itself returns UNKNOWN__ through the match,
     * not the fallback.
     */
    fun safeValueOf(rawValue: String): VersionStatusEnum {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<VersionStatusEnum> = arrayOf(
      ACTIVE,
      NEEDUPDATE,
      DEPRECATED
    )
  }
}
