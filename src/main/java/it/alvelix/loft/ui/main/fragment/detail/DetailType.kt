/*
 * Selects which query DetailViewModel runs: the series one or the show one.
 */
package it.alvelix.loft.ui.main.fragment.detail

enum class DetailType {
    SERIES,
    SHOW
}
