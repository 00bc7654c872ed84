/*
 * Shows a plain text title row in the purchase list; each bind replaces the text on the reused
 * holder.
 */
package it.alvelix.loft.ui.main.fragment.purchase

import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.CellPurchaseTitleBinding

internal class PurchaseCellTitle(
    val binding: CellPurchaseTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** Generate title list cell. */
    fun initData(title: String) {

        binding.title.text = title

    }
}
