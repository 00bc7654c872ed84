/*
 * Row kinds whose ordinals serve as RecyclerView view types.
 */
package it.alvelix.loft.ui.main.fragment.category

internal enum class CategoryCellType {
    HERO,
    TITLE,
    CAROUSEL,
}
