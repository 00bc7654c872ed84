/*
 * Callback contract for handling a click on a profile cell.
 */
package it.alvelix.loft.tv.ui.main.fragment

import it.alvelix.loft.ui.main.fragment.ProfileItem

interface ProfileCellTvInterface {
    fun profileClick(profile: ProfileItem)
}
