/*
 * Fixed integer codes for the seasons, similar and extra detail lists.
 */
package it.alvelix.loft.tv.ui.main.fragment

enum class DetailListViewType(val value: Int) {
    SEASONS(0),
    SIMILAR(1),
    EXTRA(2)
}
