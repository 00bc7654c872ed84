/*
 * Maps the GraphQL AuthProviderEnum between its wire strings and Kotlin constants. The companion's
 * safeValueOf turns a raw string into a constant, and knownValues lists every constant except the
 * UNKNOWN__ fallback.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class AuthProviderEnum(val rawValue: String) {
    ALVELIX("ALVELIX"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "AuthProviderEnum",
            values = listOf(
                "ALVELIX"
            )
        )

        /**
         * Any unmatched string gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): AuthProviderEnum {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        fun knownValues(): Array<AuthProviderEnum> {
            return arrayOf(
                ALVELIX
            )
        }
    }
}
