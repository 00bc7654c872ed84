package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class AuthGrantTypeEnum(
  val rawValue: String
) {
  SOCIAL("SOCIAL"),

  /**
   * An enum value that is not part of the local schema and returned by the server.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "AuthGrantTypeEnum",
      values = listOf(
        "SOCIAL"
      )
    )

    /**
     * Any value other than "SOCIAL" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AuthGrantTypeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<AuthGrantTypeEnum> = arrayOf(
      SOCIAL
    )
  }
}
