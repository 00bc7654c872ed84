/*
 * Detail row kinds; the ordinal picks the payload cast in DetailTvRecyclerAdapter.
 */
package it.alvelix.loft.tv.ui.main.fragment

enum class DetailTvCellType {
    EPISODE,
    SIMILAR,
    EXTRA;
}
