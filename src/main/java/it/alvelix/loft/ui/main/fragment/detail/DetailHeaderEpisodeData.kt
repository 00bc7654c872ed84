/*
 * Holds a series and the id of the season that the header spinner preselects.
 */
package it.alvelix.loft.ui.main.fragment.detail

import it.alvelix.loft.fragment.MySeries

data class DetailHeaderEpisodeData(val series:MySeries,
                                   val selectedSeason:String?)
