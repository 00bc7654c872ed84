/*
 * Holds four string constants naming purchase kinds, each equal to its property name.
 */
package it.alvelix.loft.ui.main.fragment.purchase

class PurchaseType {
    companion object {
        val SUBS = "SUBS"
        val SHOW = "SHOW"
        val SEASON = "SEASON"
        val SERIES = "SERIES"
    }
}
