package it.alvelix.loft.ui.main.fragment.purchase

// -- Purcase Cell type
//

internal enum class PurchaseCellType {
    /**
     * Ordinals serve as adapter view types, so reordering changes those integers.
     */
    HEADER,
    TITLE,
    ITEM,
}
