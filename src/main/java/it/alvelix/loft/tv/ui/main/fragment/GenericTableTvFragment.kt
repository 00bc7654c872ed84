package it.alvelix.loft.tv.ui.main.fragment

/**
 * Column count. position % RV_SPAN == 0 marks a row's first column.
 */
private const val RV_SPAN = 4
