/*
 * Wraps one category for the grid; a null category fills loading cells.
 */
package it.alvelix.loft.ui.main.fragment

import it.alvelix.loft.fragment.MyShortCategory

internal class CategoriesItem(val category: MyShortCategory?)
