/*
 * Pairs a row type with its payload, and the adapter casts data by type.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

data class OfflineCell(var type: OfflineCellType, var data: Any? = null)
