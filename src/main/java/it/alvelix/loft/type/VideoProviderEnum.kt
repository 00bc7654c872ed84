/*
 * Enum of video providers whose companion exposes the schema enum type and a lookup that never
 * fails.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class VideoProviderEnum(val rawValue: String) {
  JWP("JWP"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
        name = "VideoProviderEnum",
        values = listOf("JWP")
    )

    /**
     * The match is exact and case-sensitive: "JWP" returns JWP, while any other string, such as
     * "jwp", returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VideoProviderEnum {
      val knownValue= values().find{it.rawValue == rawValue}
      return knownValue ?: UNKNOWN__
    }

    fun knownValues(): Array<VideoProviderEnum> = arrayOf(
      JWP,
    )
  }
}
