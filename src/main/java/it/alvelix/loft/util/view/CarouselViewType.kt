/*
 * Picks vertical or horizontal artwork and placeholder; carousel rows always scroll horizontally.
 */
package it.alvelix.loft.util.view

enum class CarouselViewType {
    HORIZONTAL,
    VERTICAL
}
