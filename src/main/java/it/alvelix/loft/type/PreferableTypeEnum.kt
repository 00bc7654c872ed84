package it.alvelix.loft.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue is the exact string exchanged with the GraphQL schema. The Kotlin constant name
 * never goes on the wire.
 */
enum class PreferableTypeEnum(
  val rawValue: String,
) {
  SERIES("SERIES"),
  SHOW("SHOW"),
  /**
   * An enum value that is not present in the current schema.
   *
   * It is recommended to always have an `else` branch when using `when` and handle
   * that branch appropriately. It is fine to just throw or to exit the process in there.
   *
   * ```
   * when(preferableTypeEnum) {
   *   PreferableTypeEnum.SERIES -> ...
   *   PreferableTypeEnum.SHOW -> ...
   *   else -> throw IllegalArgumentException("Unknown value $preferableTypeEnum. Do you need to update the SDK?")
   * }
   * ```
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Safely converts [rawValue] into a [PreferableTypeEnum]. If rawValue
     * doesn't match an existing value, [safeValueOf] will return [UNKNOWN__].
     */
    fun safeValueOf(rawValue: String): PreferableTypeEnum = entries.firstOrNull {
        // Matching is exact and case-sensitive, so "series" yields UNKNOWN__. A raw "UNKNOWN__"
        // string also matches UNKNOWN__ itself, since entries includes it.
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns all [PreferableTypeEnum] values known in the schema, without [UNKNOWN__].
     */
    fun knownValues(): Array<PreferableTypeEnum> = arrayOf(
        SERIES,
        SHOW,
    )

    val type: EnumType = EnumType(
        name = "PreferableTypeEnum",
        values = listOf(
            "SERIES",
            "SHOW",
        )
    )
  }
}
