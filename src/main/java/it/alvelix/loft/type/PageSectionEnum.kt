package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class PageSectionEnum(
  val rawValue: String
) {
  HOME("HOME"),

  /**
   * This is called when an input contains a future enum field
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "PageSectionEnum",
          values = listOf("HOME")
          )

    /**
     * The match is exact and case-sensitive, so "home" or an empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PageSectionEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<PageSectionEnum> = arrayOf(
          HOME,
          )
  }
}
