/*
 * Converts dp values to pixels and formats second counts as clock strings.
 */
package it.alvelix.loft.extension

import android.content.res.Resources
import android.util.TypedValue

val Number.toPx get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

val Long.toHms: String get() {
    val seconds = this.toInt() % 60
    val minutes = this.toInt() / 60 % 60
    val hours = this.toInt() / 3600
    // Hours appear only when nonzero: 3725 gives 01:02:05, and 125 gives 02:05.
    if(hours == 0) { return String.format("%02d:%02d", minutes, seconds) }
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}
