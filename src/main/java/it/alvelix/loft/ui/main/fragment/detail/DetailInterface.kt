/*
 * Declares the detail screen's actions; play comes both with and without an episode argument.
 */
package it.alvelix.loft.ui.main.fragment.detail

import it.alvelix.loft.fragment.MyEpisode

interface DetailInterface {
    fun play()
    fun play(episode: MyEpisode)
    fun share()
    fun trailer()
    fun download()
    fun tapAddPreferred(pref:Boolean)
    fun tapAddLike(like:Boolean)
}
