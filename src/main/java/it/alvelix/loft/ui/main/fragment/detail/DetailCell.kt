/*
 * Pairs a cell type with an untyped payload that depends on that type.
 */
package it.alvelix.loft.ui.main.fragment.detail

internal data class DetailCell(

    var type: DetailCellType,
    var data: Any? = null
)
