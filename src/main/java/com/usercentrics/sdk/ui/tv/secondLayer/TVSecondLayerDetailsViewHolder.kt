/*
 * Binds one details row of a TV second-layer list. It sets the body text, shows the title only
 * when the item has one, and sets the row's layout orientation. It shows a link icon only when a
 * link URL exists. bindContent stores that URL in linkUrl, and bindFocus reads it to decide
 * whether a click opens the link, so bindContent must run before bindFocus for the click to use
 * the current item's URL. bindFocus switches the row between focusable and not, and only a focus
 * gain reports null to focusListener.
 */
package com.usercentrics.sdk.ui.tv.secondLayer

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.models.settings.PredefinedTVSecondLayerCardEntry
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.theme.UCThemeData
import com.usercentrics.sdk.ui.tv.R

internal class TVSecondLayerDetailsViewHolder(
    theme: UCThemeData,
    itemView: View,
    private val focusListener: (PredefinedTVSecondLayerCardEntry?) -> Unit,
    private val linkClickListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(itemView), FocusViewHolder {

  private val title: UCTextView = itemView.findViewById(R.id.tv_details_title)
  private val content: UCTextView = itemView.findViewById(R.id.tv_details_content)
  private val icon: UCImageView = itemView.findViewById(R.id.tv_details_icon)
  /**
   * Set on every bindContent call, so a row recycled for an item without a link drops the previous
   * URL.
   */
  private var linkUrl: String? = null

  init {
    title.typeface = theme.fonts.font
    content.typeface = theme.fonts.font
  }

  /**
   * Inside with(item), bare names such as title and linkUrl resolve to the item's properties
   * first, which is why the view fields need the this@ qualifier.
   */
  fun bindContent(item: SecondLayerListItem.Details) = with(item) {
    this@TVSecondLayerDetailsViewHolder.content.text = item.content
    (itemView as LinearLayoutCompat).orientation =
        if (isHorizontal) LinearLayoutCompat.HORIZONTAL else LinearLayoutCompat.VERTICAL
    // Here title is the item's string, and a null or blank title hides the view.
    if (title.isNullOrBlank()) {
      this@TVSecondLayerDetailsViewHolder.title.visibility = View.GONE
    } else {
      this@TVSecondLayerDetailsViewHolder.title.visibility = View.VISIBLE
      this@TVSecondLayerDetailsViewHolder.title.text = title
    }
    this@TVSecondLayerDetailsViewHolder.linkUrl = item.linkUrl
    // This bare linkUrl is the item's value, the same one just stored, and a null or blank value
    // hides the icon.
    if (linkUrl.isNullOrBlank()) {
      icon.visibility = View.GONE
    } else {
      icon.visibility = View.VISIBLE
    }
  }

  override fun getFocusId(): String? = null

  override fun bindFocus(isFocusable: Boolean) {
    if (isFocusable) {
      if (!itemView.isFocusable) {
        itemView.isFocusable = true
      }
      // The local copy lets the null check smart-cast, and it fixes the URL that the click lambda
      // uses at this bind.
      val url = linkUrl
      if (url.isNullOrBlank()) {
        itemView.setOnClickListener(null)
      } else {
        itemView.setOnClickListener {
          linkClickListener(title.text.toString(), url)
        }
      }
      itemView.setOnFocusChangeListener { _, focus ->
        if (focus) {
          focusListener(null)
        }
      }
    } else {
      // Removing both listeners means an unfocusable row neither reacts to clicks nor reports
      // focus.
      itemView.setOnFocusChangeListener(null)
      itemView.setOnClickListener(null)
      if (itemView.isFocusable) {
        itemView.isFocusable = false
      }
      // Focus is cleared as well, because turning off focusability does not by itself move focus
      // away from a view that already holds it.
      if (itemView.hasFocus()) {
        itemView.clearFocus()
      }
    }
  }
}
