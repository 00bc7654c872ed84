/*
 * Callbacks that carousel cards use to report a selected or focused item.
 */
package it.alvelix.loft.tv.ui.view.carousel

import it.alvelix.loft.fragment.MyPresentable

interface CarouselTvItemInterface {
    fun carouselItemSelected(item: CarouselTvItem)
    fun carouselItemSelected(item: MyPresentable?)
    fun carouselItemFocused(item: CarouselTvItem)
}
