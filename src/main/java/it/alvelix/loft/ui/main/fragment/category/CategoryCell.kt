/*
 * One category row: its kind plus an untyped payload matching it.
 */
package it.alvelix.loft.ui.main.fragment.category

internal data class CategoryCell(var type: CategoryCellType, var data: Any? = null)
