/*
 * Header kinds; PurchaseCellHeader maps each one to its own title and description.
 */
package it.alvelix.loft.ui.main.fragment.purchase

internal enum class PurchaseHeaderType {
    PAID,
    SUBS,
    PAID_SUBS,
    NO_ITEM
}
