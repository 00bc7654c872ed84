/*
 * Kotlin counterpart of the PlatformEnum schema type, listing seven client platforms plus
 * UNKNOWN__ for values this code does not know.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class PlatformEnum(
  val rawValue: String
) {
  WEB("WEB"),

  ANDROID("ANDROID"),

  IOS("IOS"),

  TIZENTV("TIZENTV"),

  WEBOSTV("WEBOSTV"),

  ANDROIDTV("ANDROIDTV"),

  APPLETV("APPLETV"),

  /**
   * This is called when an input contains a future enum field
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Holds the schema-side list of names, which must stay in step with the constants and
     * knownValues and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
          name = "PlatformEnum",
          values = listOf("WEB", "ANDROID", "IOS", "TIZENTV", "WEBOSTV", "ANDROIDTV", "APPLETV")
          )

    /**
     * Never returns null: an unlisted string such as "NEWTV" matches nothing in find and yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PlatformEnum =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<PlatformEnum> = arrayOf(
          WEB,
          ANDROID,
          IOS,
          TIZENTV,
          WEBOSTV,
          ANDROIDTV,
          APPLETV,
          )
  }
}
