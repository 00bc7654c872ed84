/*
 * Binds one purchasable sku row and reports taps on it. Given a PurchaseCellItemData, initData
 * fills the row; given null, it shows skeleton placeholders. The bound data is stored as the
 * container's tag. The click listener, set once in init, reads that tag, so a tap reaches
 * listener.selectSku only while an enabled item is bound.
 */
package it.alvelix.loft.ui.main.fragment.purchase

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellPurchaseItemBinding

import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

/**
 * PurchaseCellItem manage sku itmes.
 */

internal class PurchaseCellItem(
    val binding: CellPurchaseItemBinding,
    val listener:PurchaseItemListener
) : RecyclerView.ViewHolder(binding.root) {

    /** Setup listener */
    init {
        // The tag is read when the tap happens, so a recycled holder reports the data from its
        // latest initData call.
        binding.container.setOnClickListener { item ->
            (item.tag as PurchaseCellItemData?)?.let { tag ->
                listener.selectSku(tag)
            }
        }
    }

    /** Init PurchaseCellItem data. Hide elements and let's skeleton load data */
    fun initData(data: PurchaseCellItemData?) {
        // Null marks a row whose data is not yet available; the else branch shows skeletons in
        // place of text.
        if(data!=null) {
            // Setup cell
            if (data.sku.enabled) {
                binding.container.isEnabled = true
                binding.container.tag = data
                binding.container.setBackgroundResource(R.drawable.bkg_sku)
            }
            else {
                binding.container.isEnabled = false
                binding.container.setBackgroundResource(R.drawable.disabled)
                // Clearing the tag makes taps on a disabled sku do nothing, even if this holder
                // carried an enabled item before.
                binding.container.tag = null

            }
            // Stop skeleton
            binding.title.hideSkeleton()
            binding.content.hideSkeleton()
            binding.description.hideSkeleton()
            binding.price.hideSkeleton()
            // Set data
            binding.title.text = data.sku.title
            binding.content.text = data.contentTitle
            binding.description.text = data.sku.description
            // The sku price's string form gets a euro sign appended; a price rendering as 4.99
            // shows as 4.99€.
            binding.price.text = "${data.sku.price}€"
            binding.price.visibility = View.VISIBLE
        } else {
            // Release data
            binding.container.tag = null
            binding.title.loadSkeleton()
            binding.content.loadSkeleton()
            binding.description.loadSkeleton()
            // INVISIBLE rather than GONE keeps the price's space in the layout while the
            // placeholder shows.
            binding.price.visibility = View.INVISIBLE
        }
    }
}
