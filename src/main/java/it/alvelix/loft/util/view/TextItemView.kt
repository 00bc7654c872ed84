/*
 * Holds a single text row for a RecyclerView; initData overwrites the label each bind.
 */
package it.alvelix.loft.util.view

import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewTextItemBinding

class TextItemView(
    val binding: ViewTextItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun initData(text: String) {
        binding.text.text = text
    }
}
