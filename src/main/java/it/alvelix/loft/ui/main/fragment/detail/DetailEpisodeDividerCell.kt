package it.alvelix.loft.ui.main.fragment.detail

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.CellDetailEpisodeDividerBinding

/**
 * The line between the episodes header and the episodes; it has no data.
 */
class DetailEpisodeDividerCell(val binding: CellDetailEpisodeDividerBinding) : RecyclerView.ViewHolder(binding.root)
