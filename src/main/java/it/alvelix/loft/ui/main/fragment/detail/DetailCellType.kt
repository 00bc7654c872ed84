/*
 * Lists the kinds of cell that a detail screen can render.
 */
package it.alvelix.loft.ui.main.fragment.detail

internal enum class DetailCellType {

    HEADER,
    EXTRA,
    SIMILAR,
    EPISODES_HEADER,
    EPISODE,
    EPISODE_DIVIDER,
}
