/*
 * Callbacks for the hero carousel's play, trailer and detail buttons, each receiving the tapped
 * item.
 */
package it.alvelix.loft.util.view

interface CarouselHeroItemInterface {

    fun carouselHeroPlayClick(item: CarouselHeroViewItem)

    fun carouselHeroTrailerClick(item: CarouselHeroViewItem)

    fun carouselHeroDetailClick(item: CarouselHeroViewItem)
}
