/*
 * Picks black or white text for a background color by weighted brightness: white scores 255, which
 * is above 186, so it gets black text.
 */
package it.alvelix.loft.extension

import android.graphics.Color

val Int.textColor: Int get() {
        val brightness = Color.red(this) * .299 + Color.green(this) * .587 + Color.blue(this) * .114
        return if(brightness > 186) { Color.BLACK } else { Color.WHITE }
    }
