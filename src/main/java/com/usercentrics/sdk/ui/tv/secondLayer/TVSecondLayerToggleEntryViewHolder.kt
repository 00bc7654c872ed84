/*
 * Binds a TV second-layer row made of a title and a UCToggle that is wired to the shared
 * PredefinedUIToggleMediator. Styling is applied once in init, and bindContent refreshes the title
 * and rebinds the toggle for each item. bindFocus makes the whole row focusable and clickable, so
 * selecting the row flips the toggle. Gaining focus reports null to focusListener, and turning
 * focus off removes both listeners and clears any focus the row holds.
 */
package com.usercentrics.sdk.ui.tv.secondLayer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerCardEntry
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.UCToggle
import com.usercentrics.sdk.ui.theme.UCThemeData
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleMediator
import com.usercentrics.sdk.ui.tv.R

internal class TVSecondLayerToggleEntryViewHolder(
    theme: UCThemeData,
    itemView: View,
    private val toggleMediator: PredefinedUIToggleMediator,
    private val focusListener: (PredefinedTVSecondLayerCardEntry?) -> Unit
) : RecyclerView.ViewHolder(itemView), FocusViewHolder {

  private val title: UCTextView = itemView.findViewById(R.id.tv_details_title)
  private val toggle: UCToggle = itemView.findViewById(R.id.tv_details_toggle)

  init {
    title.typeface = theme.fonts.font
    toggle.styleToggle(theme)
  }

  fun bindContent(item: SecondLayerListItem.Toggle) {
    title.text = item.toggle.title
    // The mediator receives this toggle's binding, so its state follows the mediator rather than
    // this holder.
    toggle.bind(toggleMediator, item.toggle)
  }

  override fun getFocusId(): String? = null

  override fun bindFocus(isFocusable: Boolean) {
    if (isFocusable) {
      if (!itemView.isFocusable) {
        itemView.isFocusable = true
      }
      itemView.setOnClickListener {
        // A click on a disabled toggle does nothing, so rows that cannot be changed ignore
        // selection.
        if (toggle.isEnabled) {
          toggle.toggle()
        }
      }
      itemView.setOnFocusChangeListener { _, focus ->
        if (focus) {
          focusListener(null)
        }
      }
    } else {
      itemView.setOnClickListener(null)
      itemView.setOnFocusChangeListener(null)
      if (itemView.isFocusable) {
        itemView.isFocusable = false
      }
      if (itemView.hasFocus()) {
        itemView.clearFocus()
      }
    }
  }
}
