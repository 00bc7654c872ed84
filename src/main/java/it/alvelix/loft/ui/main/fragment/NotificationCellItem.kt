package it.alvelix.loft.ui.main.fragment

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.CellNotificationBinding

class NotificationCellItem(val binding: CellNotificationBinding) : RecyclerView.ViewHolder(binding.root)
