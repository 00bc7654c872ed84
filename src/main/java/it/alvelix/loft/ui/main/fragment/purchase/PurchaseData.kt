package it.alvelix.loft.ui.main.fragment.purchase

import it.alvelix.loft.fragment.MySku

/**
 * PurchaseData - is a purchase item.
 * @property title title of the content to purchase
 * @property skus - list of purchasable skus.
 */

class PurchaseData(
    val modelType:String?,
    val modelId:String?,
    val title:String,
    val skus:MutableList<MySku>,
)
