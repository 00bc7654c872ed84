/*
 * Drives a RecyclerView of purchase rows built from PurchaseCell entries. Each entry's
 * PurchaseCellType ordinal serves as its view type. That number picks the holder class in
 * onCreateViewHolder and the cast of the entry's data in onBindViewHolder. All item holders share
 * the listener given to the adapter. updateData only swaps the list, so the caller must notify the
 * adapter afterwards for the rows to redraw.
 */
package it.alvelix.loft.ui.main.fragment.purchase

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.CellPurchaseHeaderBinding
import it.alvelix.loft.databinding.CellPurchaseItemBinding
import it.alvelix.loft.databinding.CellPurchaseTitleBinding

/**
 * Purchase adapter. Manage purchase list
 */
internal class PurchaseRecyclerAdapter(
    private val purchaseItemListener: PurchaseItemListener,
    private var items: List<PurchaseCell>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType always comes from getItemViewType as a PurchaseCellType ordinal; TITLE, the second
     * constant, arrives as 1 and gets a PurchaseCellTitle.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var cell:RecyclerView.ViewHolder? = null
        if (viewType == PurchaseCellType.HEADER.ordinal) {
            // Create header cell
            val binding = CellPurchaseHeaderBinding.inflate(inflater, parent, false)
            cell = PurchaseCellHeader(binding)
        } else if (viewType == PurchaseCellType.ITEM.ordinal) {
            // Create item cell
            val binding = CellPurchaseItemBinding.inflate(inflater, parent, false)
            cell = PurchaseCellItem(binding,purchaseItemListener)
        } else if (viewType == PurchaseCellType.TITLE.ordinal) {
            // Create title cell
            val binding = CellPurchaseTitleBinding.inflate(inflater, parent, false)
            cell = PurchaseCellTitle(binding)
        }
        // A viewType matching no PurchaseCellType ordinal leaves cell null, and the !! then
        // throws.
        return cell!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each type needs matching data in its entry: HEADER a PurchaseHeaderType, TITLE a String,
        // ITEM a PurchaseCellItemData or null, which shows as skeletons. If the data is of the
        // wrong kind, or is null for HEADER or TITLE, the cast throws.
        val type = getItemViewType(position)
        if (type == PurchaseCellType.HEADER.ordinal) {
            // Init header cell.
            (holder as PurchaseCellHeader).initData(items[position].data as PurchaseHeaderType)
        }
        else if (type == PurchaseCellType.ITEM.ordinal) {
            // Init item cell.
            val data = items[position].data as PurchaseCellItemData?
            (holder as PurchaseCellItem).initData(data)
        }
        else if (type == PurchaseCellType.TITLE.ordinal) {
            // Init title cell.
            (holder as PurchaseCellTitle).initData(items[position].data as String)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Update data  */
    fun updateData(items: List<PurchaseCell>) {
        // Later getItemCount and bind calls read this list, but rows already on screen keep their
        // old contents until the adapter is notified.
        this.items = items
    }
}
