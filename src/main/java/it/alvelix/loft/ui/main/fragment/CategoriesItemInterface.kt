/*
 * Callback the fragment implements and hands to the grid adapter, used to open a category by id.
 */
package it.alvelix.loft.ui.main.fragment

interface CategoriesItemInterface {
    fun openCategory(id: String)
}
