// Stand-in for the Koleton library: the entry point that hands out a skeleton loader.
package koleton

import android.content.Context
import koleton.api.loadSkeleton
import koleton.skeleton.ViewSkeleton

object Koleton {
    fun skeletonLoader(context: Context): SkeletonLoader = SkeletonLoader
}

object SkeletonLoader {
    fun load(skeleton: ViewSkeleton) {
        skeleton.target?.loadSkeleton()
    }
}
