/*
 * Tap callbacks from offline rows: series rows pass a series id, video rows a video.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import it.alvelix.loft.download.DownloadVideoItem

interface OfflineCellListener {
    fun openSeries(seriesId: String)
    fun playVideo(video: DownloadVideoItem)
    fun delete(video: DownloadVideoItem)
    fun delete(seriesId: String)
}
