package it.alvelix.loft.tv.ui.player

/**
 * Animation duration in milliseconds.
 */
private const val ANIM_TIME = 200L
