/*
 * Maps the GraphQL ContentTypeEnum, which separates single contents, episodes, extras and
 * trailers, to Kotlin constants. Raw strings come in through safeValueOf. Both type and
 * knownValues list the four schema values and leave out UNKNOWN__.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class ContentTypeEnum(val rawValue: String) {
    SINGLECONTENT("SINGLECONTENT"),
    EPISODE("EPISODE"),
    EXTRA("EXTRA"),
    TRAILER("TRAILER"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "ContentTypeEnum",
            values = listOf(
                "SINGLECONTENT",
                "EPISODE",
                "EXTRA",
                "TRAILER"
            )
        )

        /**
         * Any string outside the four names, for example "CLIP", yields UNKNOWN__ rather than an
         * exception.
         */
        fun safeValueOf(rawValue: String): ContentTypeEnum {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        fun knownValues(): Array<ContentTypeEnum> {
            return arrayOf(
                SINGLECONTENT,
                EPISODE,
                EXTRA,
                TRAILER
            )
        }
    }
}
