/*
 * Receives detail-card clicks through one overload per content type; ItemTvDetail picks the
 * overload from the clicked tag's type.
 */
package it.alvelix.loft.tv.ui.main.fragment

import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable

interface ItemTvDetailInterface {
    fun itemTvDetailClicked(itemData: MyEpisode)
    fun itemTvDetailClicked(itemData: MyPresentable)
    fun itemTvDetailClicked(itemData: MyPresentablePlayable)
}
