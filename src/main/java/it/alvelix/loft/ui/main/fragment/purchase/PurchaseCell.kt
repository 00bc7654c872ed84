package it.alvelix.loft.ui.main.fragment.purchase

// -- PurchaseCell is a recycle view cell data

internal data class PurchaseCell(
    var type:PurchaseCellType,
    var data:Any? = null,
)
