/*
 * Pairs a row type with an untyped payload that the adapter casts by type.
 */
package it.alvelix.loft.tv.ui.main.fragment

internal data class HomeTvCell (
    var type: HomeTvCellType,
    var data: Any? = null
)
