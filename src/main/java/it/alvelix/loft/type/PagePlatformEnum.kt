/*
 * Maps the PagePlatformEnum schema values to Kotlin constants, with UNKNOWN__ catching raw strings
 * this code does not list.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class PagePlatformEnum(
  val rawValue: String
) {
  ALL("ALL"),

  MOBILE("MOBILE"),

  SMARTTV("SMARTTV"),

  WEB("WEB"),

  /**
   * This is called when an input contains a future enum field
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
          name = "PagePlatformEnum",
          values = listOf("ALL", "MOBILE", "SMARTTV", "WEB")
          )

    /**
     * Searches by rawValue and is case-sensitive, so "web" resolves to UNKNOWN__, not WEB.
     */
    fun safeValueOf(rawValue: String): PagePlatformEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<PagePlatformEnum> = arrayOf(
          ALL,
          MOBILE,
          SMARTTV,
          WEB,
          )
  }
}
