/*
 * Holds what a detail cell shows: a series or a show, plus preferred, liked, download and
 * suggested-episode state, all of them nullable.
 */
package it.alvelix.loft.ui.main.fragment.detail

import it.alvelix.loft.download.DownloadingItem
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.fragment.MyShow

internal data class DetailCellData(

    val series: MySeries? = null,
    val show: MyShow? = null,
    var isPreferred: Boolean?,
    var isLiked: Boolean?,
    var downloadingItem: DownloadingItem?,
    var suggestedEpisodeId: String?
)
