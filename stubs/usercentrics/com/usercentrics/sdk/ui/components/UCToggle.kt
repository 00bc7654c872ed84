// Stand-in for the Usercentrics SDK: the banner's switch; it shows and changes one entry's state in a mediator.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.usercentrics.sdk.ui.theme.UCThemeData
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleEntry
import com.usercentrics.sdk.ui.toggle.PredefinedUIToggleMediator

class UCToggle(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    fun styleToggle(theme: UCThemeData) {
        typeface = theme.fonts.font
    }

    fun bind(mediator: PredefinedUIToggleMediator, entry: PredefinedUIToggleEntry) {
        setOnCheckedChangeListener(null)
        isChecked = mediator.isOn(entry.id)
        setOnCheckedChangeListener { _, on -> mediator.set(entry.id, on) }
    }
}
