// Stand-in for the Usercentrics SDK: a TV second-layer row that can be made focusable.
package com.usercentrics.sdk.ui.tv.secondLayer

interface FocusViewHolder {
    fun getFocusId(): String?

    fun bindFocus(isFocusable: Boolean)
}
