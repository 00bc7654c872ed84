/*
 * Maps GraphQL CarouselTypeEnum strings such as HERO or RANKED to Kotlin constants. UNKNOWN__ is
 * the fallback for any string this client does not list. The companion's type holds the five
 * schema names used by the Apollo runtime.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class CarouselTypeEnum(val rawValue: String) {
    HERO("HERO"),
    HORIZONTAL("HORIZONTAL"),
    VERTICAL("VERTICAL"),
    RANKED("RANKED"),
    EPISODE("EPISODE"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "CarouselTypeEnum",
            values = listOf(
                "HERO",
                "HORIZONTAL",
                "VERTICAL",
                "RANKED",
                "EPISODE"
            )
        )

        /**
         * Matching is exact and case-sensitive. For example, "VERTICAL" gives VERTICAL, but
         * "vertical" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CarouselTypeEnum {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        fun knownValues(): Array<CarouselTypeEnum> {
            return arrayOf(
                HERO,
                HORIZONTAL,
                VERTICAL,
                RANKED,
                EPISODE
            )
        }
    }
}
