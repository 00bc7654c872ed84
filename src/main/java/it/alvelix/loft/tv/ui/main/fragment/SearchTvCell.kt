/*
 * Holds one search grid entry, a cell type plus an optional payload.
 */
package it.alvelix.loft.tv.ui.main.fragment

internal data class SearchTvCell(var type: SearchTvCellType, var data: Any? = null)
