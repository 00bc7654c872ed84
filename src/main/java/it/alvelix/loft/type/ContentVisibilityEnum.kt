/*
 * Maps the GraphQL ContentVisibilityEnum, six access levels from PROMO to PAIDORSUBSCRIPTION, onto
 * Kotlin constants. safeValueOf converts a server string and falls back to UNKNOWN__. Both type
 * and knownValues describe only the six schema values.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class ContentVisibilityEnum(val rawValue: String) {
    PROMO("PROMO"),
    GRATIS("GRATIS"),
    SUBSCRIPTION("SUBSCRIPTION"),
    PAID("PAID"),
    INHERIT("INHERIT"),
    PAIDORSUBSCRIPTION("PAIDORSUBSCRIPTION"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ContentVisibilityEnum",
            values = listOf(
                "PROMO",
                "GRATIS",
                "SUBSCRIPTION",
                "PAID",
                "INHERIT",
                "PAIDORSUBSCRIPTION"
            )
        )

        /**
         * Compares whole strings, so "PAID" yields PAID and never PAIDORSUBSCRIPTION. Any unlisted
         * string yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): ContentVisibilityEnum {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        /**
         * Keeps the declaration order and leaves out UNKNOWN__.
         */
        fun knownValues(): Array<ContentVisibilityEnum> {
            return arrayOf(
                PROMO,
                GRATIS,
                SUBSCRIPTION,
                PAID,
                INHERIT,
                PAIDORSUBSCRIPTION
            )
        }
    }
}
