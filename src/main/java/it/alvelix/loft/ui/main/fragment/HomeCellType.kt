package it.alvelix.loft.ui.main.fragment

/**
 * Home row kinds, whose ordinals serve directly as RecyclerView view types.
 */
enum class HomeCellType {
    HERO,
    KEEP_WATCHING,
    RANKED,
    CAROUSEL_HORIZONTAL,
    CAROUSEL_VERTICAL,
}
