package it.alvelix.loft.ui.main.fragment

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.ItemCategoriesBinding

class CategoriesViewItem(val binding: ItemCategoriesBinding) : RecyclerView.ViewHolder(binding.root)
