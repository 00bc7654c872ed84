/*
 * Kinds of offline rows, whose ordinals double as RecyclerView view types.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

enum class OfflineCellType {
    SERIES,
    SHOW
}
