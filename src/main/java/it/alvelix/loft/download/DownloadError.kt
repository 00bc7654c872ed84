/*
 * Lists the failure reasons DownloadService reports to its listener.
 */
package it.alvelix.loft.download

enum class DownloadError {
    GENERIC,
    MEMORY,
    ALREADY_IN_PROGRESS
}
