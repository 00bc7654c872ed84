package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of carousel rows. The row holding the focus is smooth-scrolled to the list's top
 * padding, only while the fragment is resumed.
 */
internal class CategoryTvLayoutManager(private val fragment: Fragment, activity: FragmentActivity?) :
    LinearLayoutManager(activity, VERTICAL, false) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            parent.smoothScrollBy(0, child.top - parent.paddingTop)
        }
        // No scrolling of its own, only the smooth scroll above.
        return false
    }
}
