/*
 * Fills a purchase list header with a title and a description chosen by header kind. Each of the
 * four PurchaseHeaderType values maps to its own pair of string resources. Both strings are read
 * through the title view's context. Because every call replaces both texts, a reused holder never
 * keeps an earlier header's wording.
 */
package it.alvelix.loft.ui.main.fragment.purchase

import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellPurchaseHeaderBinding

internal class PurchaseCellHeader(
    val binding: CellPurchaseHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** Set header title and description for the given type. */
    fun initData(type: PurchaseHeaderType) {
        // Every branch sets both views, so no text from an earlier binding stays on screen,
        // whichever type arrives.
        when (type) {
            PurchaseHeaderType.NO_ITEM -> {
                binding.title.text = binding.title.context.getString(R.string.PURCHASE_NO_SKU_HEADER_TITLE)
                binding.description.text = binding.title.context.getString(R.string.PURCHASE_NO_SKU_HEADER_DESCRIPTION)
            }
            PurchaseHeaderType.PAID_SUBS -> {
                binding.title.text = binding.title.context.getString(R.string.PURCHASE_PAID_OR_SUBS_HEADER_TITLE)
                binding.description.text = binding.title.context.getString(R.string.PURCHASE_PAID_OR_SUBS_HEADER_DESCRIPTION)
            }
            PurchaseHeaderType.PAID -> {
                binding.title.text = binding.title.context.getString(R.string.PURCHASE_PURCHASE_HEADER_TITLE)
                binding.description.text = binding.title.context.getString(R.string.PURCHASE_PURCHASE_HEADER_DESCRIPTION)
            }
            PurchaseHeaderType.SUBS -> {
                binding.title.text = binding.title.context.getString(R.string.PURCHASE_SUBS_HEADER_TITLE)
                binding.description.text = binding.title.context.getString(R.string.PURCHASE_SUBS_HEADER_DESCRIPTION)
            }
        }
    }
}
