/*
 * Pairs a row type with its untyped payload for CategoryTvRecyclerAdapter.
 */
package it.alvelix.loft.tv.ui.main.fragment

internal data class CategoryTvCell(
    var type: CategoryTvCellType,
    var data: Any? = null
)
