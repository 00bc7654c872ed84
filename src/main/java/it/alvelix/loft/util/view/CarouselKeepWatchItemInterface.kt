/*
 * Callback that the keep-watching carousel uses to report a tapped MyWatch.
 */
package it.alvelix.loft.util.view

import it.alvelix.loft.fragment.MyWatch

interface CarouselKeepWatchItemInterface {

    fun carouselKeepWatchItemClick(item: MyWatch)
}
