/*
 * A menu entry view that inflates a label and icon layout, fills them from XML attributes, and
 * restyles itself on focus and selection changes. Focus makes the label bold and white, and losing
 * focus returns it to the light text colour. The icon tint follows focus only while the item is
 * not selected, because setSelected sets the icon tint in that state. Items start disabled, and
 * setEnabled keeps focusable and clickable equal to enabled.
 */
package it.alvelix.loft.tv.ui.view.menu

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import it.alvelix.loft.R
import it.alvelix.loft.extension.circular

class TvMenuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    private lateinit var textView: TextView
    private lateinit var image: ImageView

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.tv_menu_item, this)

        textView = findViewById(R.id.label)
        image = findViewById(R.id.image)

        // Focus moving right goes to the menu_close view, while focus moving left is set to this
        // item's own id as read during construction.
        nextFocusRightId = R.id.menu_close
        nextFocusLeftId = id

        val array = context.obtainStyledAttributes(attrs, R.styleable.TvMenuItem)
        // recycle runs in finally, so the TypedArray is released even if reading an attribute
        // throws.
        try {
            // styleable index 1 is the label, index 0 the image source
            val label = array.getString(1)
            val source = array.getResourceId(0, 0)
            // A resource id of zero means no image attribute was given, so the image from the
            // inflated layout stays as it is.
            if (source != 0) {
                val drawable = AppCompatResources.getDrawable(context, source)
                image.setImageDrawable(drawable)
            }
            textView.text = label
        } finally {
            array.recycle()
        }

        val item = this
        setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                item.textView.typeface = Typeface.DEFAULT_BOLD
                item.textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                // This is skipped while the item is selected, so the primaryColor tint applied by
                // setSelected is not overwritten.
                if (!item.isSelected) {
                    item.image.setColorFilter(
                        ContextCompat.getColor(context, R.color.white),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
            } else {
                item.textView.setTextColor(ContextCompat.getColor(context, R.color.text_light))
                item.textView.typeface = Typeface.DEFAULT
                if (!item.isSelected) {
                    item.image.setColorFilter(
                        ContextCompat.getColor(context, R.color.text_light),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
            }
        }
        // The starting tint matches the unfocused state.
        image.setColorFilter(
            ContextCompat.getColor(context, R.color.text_light),
            PorterDuff.Mode.MULTIPLY
        )
        // This goes through the setEnabled override, so a new item is also not focusable or
        // clickable until a caller enables it.
        isEnabled = false
    }

    fun setInfo(label: String, imageId: Int) {
        textView.text = label
        image.setImageResource(imageId)
    }

    fun setProfileImage(label: String, imageId: Int) {
        textView.text = label
        val bitmap = BitmapFactory.decodeResource(resources, imageId)
        // The decoded bitmap passes through the circular extension before it is shown.
        image.setImageBitmap(bitmap.circular)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isFocusable = enabled
        isClickable = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selecting the item tints the icon primaryColor, and deselecting it restores text_light
        // even if the item has focus.
        val image = findViewById<ImageView>(R.id.image)
        if (selected) {
            image.setColorFilter(
                ContextCompat.getColor(context, R.color.primaryColor),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            image.setColorFilter(
                ContextCompat.getColor(context, R.color.text_light),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }
}
