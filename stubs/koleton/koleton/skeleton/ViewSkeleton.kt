// Stand-in for the Koleton library: a request to show a skeleton over one target view.
package koleton.skeleton

import android.content.Context
import android.view.View

class ViewSkeleton(val context: Context, val target: View?) {
    class Builder(private val context: Context) {
        private var target: View? = null

        fun target(view: View): Builder {
            target = view
            return this
        }

        fun build() = ViewSkeleton(context, target)
    }
}
