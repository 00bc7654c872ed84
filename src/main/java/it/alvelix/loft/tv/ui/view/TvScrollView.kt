/*
 * Vertical ScrollView for TV. When a child gains focus, it smooth-scrolls to that child if the
 * child's top is below half this view's height, and otherwise scrolls back to 0. While the scroll
 * view itself holds focus, keys move focus downward into its content instead of scrolling.
 */
package it.alvelix.loft.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.widget.ScrollView

class TvScrollView : ScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun requestChildFocus(child: View?, focused: View?) {
        if (focused != null) {
            // focused.top is compared with half of this view's height. With height 1080, a top of
            // 600 scrolls to 600 and a top of 400 resets to 0.
            if (focused.top > height / 2) {
                smoothScrollTo(0, focused.top)
            } else {
                smoothScrollTo(0, 0)
            }
        }
        super.requestChildFocus(child, focused)
    }
    override fun executeKeyEvent(event: KeyEvent): Boolean {
        // Returning false reports the key as unhandled, so Back and keys arriving while a child
        // has focus get no special handling here.
        if (!isFocused || event.keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }

        val focused = findFocus()
        // A null current view makes FocusFinder search downward from this view's own edge.
        val currentFocus = if (focused == this) null else focused


        val nextFocus =
            FocusFinder.getInstance().findNextFocus(this, currentFocus, View.FOCUS_DOWN)

        if (nextFocus == null || nextFocus == this) {
            return false
        }

        // Every key that reaches this point moves focus down, not only D-pad down.
        return nextFocus.requestFocus(View.FOCUS_DOWN)
    }
}
