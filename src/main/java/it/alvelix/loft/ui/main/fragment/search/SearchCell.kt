/*
 * One search row: its kind, plus an untyped payload that the adapter casts.
 */
package it.alvelix.loft.ui.main.fragment.search

data class SearchCell (
    var type: SearchCellType,
    var data: Any? = null
)
