package it.alvelix.loft.ui.main.fragment.purchase

// -- PurchaseCell listener manager for recycler cell.
//

internal interface PurchaseItemListener {
    /**
     * Called only for enabled cells whose container carries item data.
     */
    fun selectSku(item:PurchaseCellItemData)
}
