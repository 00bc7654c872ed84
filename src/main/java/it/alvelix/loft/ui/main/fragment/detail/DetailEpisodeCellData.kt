/*
 * Pairs one episode with the download in progress, if there is one, for a single row.
 */
package it.alvelix.loft.ui.main.fragment.detail

import it.alvelix.loft.download.DownloadingItem
import it.alvelix.loft.fragment.MyEpisode

data class DetailEpisodeCellData(val episode:MyEpisode,
                                 var downloadingItem:DownloadingItem?)
