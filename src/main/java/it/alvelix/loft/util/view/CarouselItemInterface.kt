/*
 * Callback that a carousel adapter uses to report a tapped CarouselItem.
 */
package it.alvelix.loft.util.view

interface CarouselItemInterface {

    fun carouselItemClick(item: CarouselItem)
}
