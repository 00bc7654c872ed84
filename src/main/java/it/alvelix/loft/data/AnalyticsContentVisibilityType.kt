package it.alvelix.loft.data

import it.alvelix.loft.type.ContentVisibilityEnum

/**
 * The analytics name of a visibility filter; null (no filter) means all types.
 */
object AnalyticsContentVisibilityType {
    fun type(visibility: ContentVisibilityEnum?): String? = when (visibility) {
        null -> "all"
        else -> visibility.rawValue.lowercase()
    }
}
