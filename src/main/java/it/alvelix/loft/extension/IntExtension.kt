/*
 * Converts between pixels and dp using the system display density, truncating toward zero.
 */
package it.alvelix.loft.extension

import android.content.res.Resources

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
