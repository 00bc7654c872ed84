/*
 * Maps the GraphQL DocumentTypeEnum, which names document kinds such as HELP or PRIVACYPOLICY, to
 * Kotlin constants. The companion converts raw strings with an UNKNOWN__ fallback. It exposes the
 * four schema values through type and knownValues.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class DocumentTypeEnum(val rawValue: String) {
    MANIFEST("MANIFEST"),
    HELP("HELP"),
    PRIVACYPOLICY("PRIVACYPOLICY"),
    TERMSCONDITIONS("TERMSCONDITIONS"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "DocumentTypeEnum",
            values = listOf(
                "MANIFEST",
                "HELP",
                "PRIVACYPOLICY",
                "TERMSCONDITIONS"
            )
        )

        /**
         * Matches rawValue exactly. For example, "TERMSCONDITIONS" gives TERMSCONDITIONS, while
         * any value not declared here gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): DocumentTypeEnum {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        fun knownValues(): Array<DocumentTypeEnum> {
            return arrayOf(
                MANIFEST,
                HELP,
                PRIVACYPOLICY,
                TERMSCONDITIONS
            )
        }
    }
}
