/*
 * Maps the avatar choices of the GraphQL AvatarEnum to Kotlin constants, each carrying the exact
 * string the server sends. safeValueOf looks up a constant by that string, type describes the
 * enum's schema values for the Apollo runtime, and knownValues returns the ten real avatars.
 */
package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

enum class AvatarEnum(val rawValue: String) {
    AVATAR1("AVATAR1"),
    AVATAR2("AVATAR2"),
    AVATAR3("AVATAR3"),
    AVATAR4("AVATAR4"),
    AVATAR5("AVATAR5"),
    AVATAR6("AVATAR6"),
    AVATAR7("AVATAR7"),
    AVATAR8("AVATAR8"),
    AVATAR9("AVATAR9"),
    AVATAR10("AVATAR10"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "AvatarEnum",
            values = listOf(
                "AVATAR1",
                "AVATAR2",
                "AVATAR3",
                "AVATAR4",
                "AVATAR5",
                "AVATAR6",
                "AVATAR7",
                "AVATAR8",
                "AVATAR9",
                "AVATAR10"
            )
        )

        /**
         * Scans all constants, UNKNOWN__ included, with a case-sensitive match. For example,
         * "AVATAR3" gives AVATAR3, while "AVATAR11" or "avatar3" give UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AvatarEnum {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        /**
         * Leaves out UNKNOWN__, so the array always holds ten entries.
         */
        fun knownValues(): Array<AvatarEnum> {
            return arrayOf(
                AVATAR1,
                AVATAR2,
                AVATAR3,
                AVATAR4,
                AVATAR5,
                AVATAR6,
                AVATAR7,
                AVATAR8,
                AVATAR9,
                AVATAR10
            )
        }
    }
}
