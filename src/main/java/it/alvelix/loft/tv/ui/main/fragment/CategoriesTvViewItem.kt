package it.alvelix.loft.tv.ui.main.fragment

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.ItemTvCategoriesBinding

/**
 * Holder of one category tile in the TV category grid.
 */
internal class CategoriesTvViewItem(val binding: ItemTvCategoriesBinding) : RecyclerView.ViewHolder(binding.root)
