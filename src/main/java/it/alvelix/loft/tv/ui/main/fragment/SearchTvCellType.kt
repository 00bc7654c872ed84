/*
 * Marks a search grid cell as either a heading or a result item.
 */
package it.alvelix.loft.tv.ui.main.fragment

internal enum class SearchTvCellType {
    TITLE, ITEM
}
