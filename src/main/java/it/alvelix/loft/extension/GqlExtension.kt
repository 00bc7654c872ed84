/*
 * Adds helpers to generated GraphQL types: localized parental labels, membership checks on a
 * profile's preferred and liked lists, and an episode check on a series.
 */
package it.alvelix.loft.extension

import it.alvelix.loft.App
import it.alvelix.loft.R
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.type.ParentalControlEnum

fun ParentalControlEnum.printable(): String {
    // Any other enum value prints as an empty string.
    return when(this) {
        ParentalControlEnum.ALL -> App.instance.getString(R.string.PARENTAL_ALL)
        ParentalControlEnum.SIXPLUS -> App.instance.getString(R.string.PARENTAL_SIXPLUS)
        ParentalControlEnum.FOURTEENPLUS -> App.instance.getString(R.string.PARENTAL_FOURTEENPLUS)
        ParentalControlEnum.EIGHTEENPLUS -> App.instance.getString(R.string.PARENTAL_EIGHTEENPLUS)
        else -> ""
    }
}

/**
 * A null list, or no entry with this id, gives false; null entries are skipped.
 */
fun MyProfile.isShowPreferred(id: String): Boolean = this.preferred_shows?.find { it?.id == id } != null
fun MyProfile.isShowLiked(id: String): Boolean = this.liked_shows?.find { it?.id == id } != null
fun MyProfile.isSeriesPreferred(id: String): Boolean = this.preferred_series?.find { it?.id == id } != null
fun MyProfile.isSeriesLiked(id: String): Boolean = this.liked_series?.find { it?.id == id } != null

/**
 * True if any season has at least one show; null seasons or null show lists count as empty.
 */
fun MySeries.hasEpisodes(): Boolean = this.seasons?.any { it?.shows?.isNotEmpty() == true } ?: false
