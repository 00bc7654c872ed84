/*
 * Row kinds for CategoryTvRecyclerAdapter; each ordinal is a view type.
 */
package it.alvelix.loft.tv.ui.main.fragment

enum class CategoryTvCellType {
    CAROUSEL_HORIZONTAL;
}
