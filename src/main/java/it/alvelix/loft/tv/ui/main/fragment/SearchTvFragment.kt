package it.alvelix.loft.tv.ui.main.fragment

/**
 * Span count for the search RecyclerView, kept in one place for this file.
 */
private const val RV_SPAN = 4
