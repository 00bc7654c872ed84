// Stand-in for the Usercentrics SDK: the banner's image view.
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class UCImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
