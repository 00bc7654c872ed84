package it.alvelix.loft.tv.ui.main.fragment

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.CellTvProfileBinding

/**
 * Holder of one profile cell in the TV profile picker.
 */
internal class ProfileTvCell(val binding: CellTvProfileBinding) : RecyclerView.ViewHolder(binding.root)
