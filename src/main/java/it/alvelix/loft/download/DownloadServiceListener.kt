/*
 * Callbacks through which DownloadService reports progress, a failure reason, or completion to a
 * bound client.
 */
package it.alvelix.loft.download

interface DownloadServiceListener {
    fun downloadUpdate(currentDownloadItem : DownloadVideoItem?, progress: Int)
    fun downloadError(downloadError: DownloadError)
    fun downloadComplete()
}
