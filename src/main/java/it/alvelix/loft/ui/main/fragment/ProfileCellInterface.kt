/*
 * Lets a profile cell report a click on its ProfileItem to its host.
 */
package it.alvelix.loft.ui.main.fragment

internal interface ProfileCellInterface {
    fun profileClick(item: ProfileItem)
}
