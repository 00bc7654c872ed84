// Stand-in for the Usercentrics SDK: the banner's text view.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class UCTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
