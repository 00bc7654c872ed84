/*
 * Draws the text twice per frame when an outline width is set: first a stroke pass in the outline
 * colour, with an optional glow drawn as a zero-offset shadow, then the normal fill pass on top.
 * The styled attributes are read once in init, falling back to the field defaults. The
 * drawingStroke flag is raised only while the paint and text colour are switched for the outline
 * pass, and invalidate checks it so that switch requests no redraw.
 */
package it.alvelix.loft.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import it.alvelix.loft.R

/**
 * A TextView whose text is outlined (strokeColor, strokeWidth, strokeJoinStyle, strokeMiter), with an
 * optional glow of the outline colour (outerShadowRadius).
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeColor = Color.TRANSPARENT
    private var strokeWidth = 0f
    private var strokeJoin = Paint.Join.MITER
    private var strokeMiter = 10f
    private var outerShadowRadius = 0f
    private var drawingStroke = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0)
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
        // The integer attribute indexes Paint.Join in its declared order, MITER, ROUND, BEVEL, and
        // the fallback 0 gives MITER.
        strokeJoin = Paint.Join.values()[a.getInt(R.styleable.StrokeTextView_strokeJoinStyle, 0)]
        strokeMiter = a.getFloat(R.styleable.StrokeTextView_strokeMiter, strokeMiter)
        outerShadowRadius = a.getDimension(R.styleable.StrokeTextView_outerShadowRadius, outerShadowRadius)
        a.recycle()
    }

    // Swapping the text colour for the outline pass must not schedule another draw.
    override fun invalidate() {
        if (!drawingStroke) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            drawingStroke = true
            // The whole colour state list is saved, not one colour, so the fill pass gets every
            // state's colour back.
            val fillColors = textColors
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeJoin = strokeJoin
            paint.strokeMiter = strokeMiter
            if (outerShadowRadius > 0f) paint.setShadowLayer(outerShadowRadius, 0f, 0f, strokeColor)
            setTextColor(strokeColor)
            super.onDraw(canvas)
            // The shadow is cleared before the fill pass so the glow surrounds only the outline.
            paint.clearShadowLayer()
            paint.style = Paint.Style.FILL
            setTextColor(fillColors)
            drawingStroke = false
        }
        super.onDraw(canvas)
    }
}
