/*
 * Callback through which a menu reports the integer id of the selected item.
 */
package it.alvelix.loft.tv.ui.view.menu

interface MenuListener {

    fun menuItemSelected(id: Int)

}
