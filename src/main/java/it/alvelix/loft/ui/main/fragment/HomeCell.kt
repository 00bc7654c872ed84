package it.alvelix.loft.ui.main.fragment

/**
 * One home row: type picks the holder, and data is cast to match.
 */
data class HomeCell (
    var type: HomeCellType,
    var data: Any? = null
)
