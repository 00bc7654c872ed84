package it.alvelix.loft.ui.main.fragment.purchase

import it.alvelix.loft.fragment.MySku

/**
 * PurchaseCellItemData - is a purchase item.
 * @property contentTitle title of the content to purchase
 * @property sku - sku of the purchase item.
 */

class PurchaseCellItemData(
    val contentTitle:String,
    val modelType:String?,
    val modelId:String?,
    val sku:MySku,
)
