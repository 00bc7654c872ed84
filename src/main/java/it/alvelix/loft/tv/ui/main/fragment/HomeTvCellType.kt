/*
 * Ordinals serve as RecyclerView view types, choosing each row's holder class.
 */
package it.alvelix.loft.tv.ui.main.fragment

internal enum class HomeTvCellType {
    CAROUSEL_HORIZONTAL,
    KEEP_WATCHING,
    RANKED
}
