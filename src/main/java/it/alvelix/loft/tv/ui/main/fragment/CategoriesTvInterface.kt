/*
 * Callback a host implements to learn which category was selected.
 */
package it.alvelix.loft.tv.ui.main.fragment

import it.alvelix.loft.fragment.MyShortCategory

interface CategoriesTvInterface {
    fun categorySelected(item: MyShortCategory)
}
