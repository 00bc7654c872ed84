/*
 * Crops a bitmap into a circle on a new ARGB_8888 bitmap of the same size.
 */
package it.alvelix.loft.extension

import android.graphics.Bitmap

val Bitmap.circular: Bitmap
    get() {
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(output)
        val paint = android.graphics.Paint()
        val rect = android.graphics.Rect(0, 0, width, height)
        val rectF = android.graphics.RectF(rect)
        val roundPx = (width / 2.0).toFloat()
        paint.isAntiAlias = true
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        // The rounded rectangle acts as a mask: SRC_IN keeps source pixels only where the mask is
        // opaque, so the corners stay transparent.
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, rect, rect, paint)
        return output
    }
