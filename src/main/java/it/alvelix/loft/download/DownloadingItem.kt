/*
 * Pairs a download item with a mutable progress value.
 */
package it.alvelix.loft.download

class DownloadingItem(val item: DownloadVideoItem, var progress: Int)
