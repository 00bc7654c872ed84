package it.alvelix.loft.ui.main.fragment

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.CellProfileBinding

class ProfileCell(val binding: CellProfileBinding) : RecyclerView.ViewHolder(binding.root)
