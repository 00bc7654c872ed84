/*
 * Receives an episode row's taps: play from the row, download from its button.
 */
package it.alvelix.loft.ui.main.fragment.detail

import it.alvelix.loft.fragment.MyEpisode

interface DetailEpisodeCellListener{
    fun play(episode:MyEpisode)
    fun download(episode:MyEpisode)
}
