/*
 * Row kinds, whose ordinals double as the adapter's RecyclerView view types.
 */
package it.alvelix.loft.ui.main.fragment.search

enum class SearchCellType {
    TITLE,
    ITEM
}
