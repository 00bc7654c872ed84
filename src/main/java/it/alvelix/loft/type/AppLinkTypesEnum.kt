package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class AppLinkTypesEnum(
  val rawValue: String
) {
  SHOWS("SHOWS"),

  SERIES("SERIES"),

  CATEGORIES("CATEGORIES"),

  /**
   * An enum value that is not part of the local schema and returned by the server.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema list holds only server values and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "AppLinkTypesEnum",
      values = listOf(
        "SHOWS",
        "SERIES",
        "CATEGORIES"
      )
    )

    /**
     * An unrecognized raw value maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): AppLinkTypesEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<AppLinkTypesEnum> = arrayOf(
      SHOWS,
      SERIES,
      CATEGORIES
    )
  }
}
