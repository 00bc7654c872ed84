/*
 * Models the ParentalControlEnum schema values; safeValueOf turns a server string into a constant
 * and falls back to UNKNOWN__ for anything unlisted.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class ParentalControlEnum(
  val rawValue: String
) {
  ALL("ALL"),

  SIXPLUS("SIXPLUS"),

  FOURTEENPLUS("FOURTEENPLUS"),

  EIGHTEENPLUS("EIGHTEENPLUS"),

  /**
   * This is called when an input contains a future enum field
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "ParentalControlEnum",
          values = listOf("ALL", "SIXPLUS", "FOURTEENPLUS", "EIGHTEENPLUS")
          )

    fun safeValueOf(rawValue: String): ParentalControlEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__ to match the names in type, while values() would include the fallback
     * too.
     */
    fun knownValues(): Array<ParentalControlEnum> = arrayOf(
          ALL,
          SIXPLUS,
          FOURTEENPLUS,
          EIGHTEENPLUS,
          )
  }
}
