/*
 * Pairs a detail row type with its untyped payload for the adapter.
 */
package it.alvelix.loft.tv.ui.main.fragment

internal data class DetailTvCell(
    var type: DetailTvCellType,
    var data: Any? = null
)
