// Stand-in for the Koleton library: marks a view as loading by laying a grey foreground over it, and undoes that.
package koleton.api

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import java.util.WeakHashMap

/** Views now showing a skeleton, each with the foreground it had before (the view's tag and parent are left alone). */
private val skeletons = WeakHashMap<View, Drawable?>()

private const val SKELETON_COLOR = 0xFFE0E0E0.toInt()

fun View.loadSkeleton() {
    if (skeletons.containsKey(this)) return
    skeletons[this] = foreground
    foreground = ColorDrawable(SKELETON_COLOR)
}

fun View.hideSkeleton() {
    if (!skeletons.containsKey(this)) return
    foreground = skeletons.remove(this)
}

object Views {
    @JvmStatic
    fun hideSkeleton(view: View) = view.hideSkeleton()
}
