/*
 * Callbacks a keep-watching card fires when clicked and when focused.
 */
package it.alvelix.loft.tv.ui.view.carousel

import it.alvelix.loft.fragment.MyWatch

interface CarouselKeepWatchingTvItemInterface {
    fun carouselKeepWatchingItemSelected(item:MyWatch)
    fun carouselKeepWatchingItemFocused(item:MyWatch)
}
