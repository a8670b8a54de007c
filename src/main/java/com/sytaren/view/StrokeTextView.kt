/*
 * Draws outlined text by pairing this view's own text with a separate, unattached TextView whose
 * paint carries the stroke width, style and color. Each constructor creates outlineTextView from
 * the same arguments. applyAttributes then reads the StrokeTextView attributes and applies
 * matching text, size, typeface, gravity and line mode to both views. onDraw paints the outline
 * first and the fill text over it. onMeasure, onLayout and setLayoutParams copy text, specs and
 * bounds across so the two sets of glyphs line up.
 */
package com.sytaren.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {
    /**
     * Applied as the outline paint's stroke width; it is 0 unless stroke_width is set.
     */
    private var strokeWidth = 0f

    /**
     * 0 maps to FILL, 1 to STROKE, 2 to FILL_AND_STROKE, and any other value to STROKE.
     */
    private var strokeStyle = 0

    /**
     * Passed to Typeface.defaultFromStyle for both views.
     */
    private var strokeTextStyle = 0

    private var singleLine = false

    /**
     * Fill color of this view's text, white by default.
     */
    private var strokeTextColor: ColorStateList = ColorStateList.valueOf(Color.WHITE)

    /**
     * Color of the outline view's text, black by default.
     */
    private var strokeColor: ColorStateList = ColorStateList.valueOf(Color.BLACK)

    private var strokeText: String = ""

    /**
     * In pixels; it is 15 unless strokeTextSize is set.
     */
    private var strokeTextSize = 15f

    private var strokeTextGravity = Gravity.LEFT

    // Drawn behind this view's own text to render the stroke
    var outlineTextView: TextView

    /**
     * With null attrs the field defaults are still applied to both views. The text the superclass
     * constructor applied is replaced with strokeText.
     */
    private fun applyAttributes(attrs: AttributeSet? = null) {
        attrs?.run {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)

            strokeTextColor = array.getColorStateList(R.styleable.StrokeTextView_strokeTextColor)
                ?: strokeTextColor

            strokeColor =
                array.getColorStateList(R.styleable.StrokeTextView_stroke_color) ?: strokeColor

            strokeWidth = array.getDimension(R.styleable.StrokeTextView_stroke_width, 0f)

            strokeStyle = array.getInteger(R.styleable.StrokeTextView_stroke_style, 0)

            strokeText = array.getString(R.styleable.StrokeTextView_strokeText) ?: ""

            strokeTextSize =
                array.getDimension(R.styleable.StrokeTextView_strokeTextSize, 15f)

            strokeTextGravity =
                array.getInteger(R.styleable.StrokeTextView_strokeTextGravity, strokeTextGravity)

            strokeTextStyle =
                array.getInteger(R.styleable.StrokeTextView_strokeTextStyle, 0)

            singleLine =
                array.getBoolean(R.styleable.StrokeTextView_strokeSingleLine, false)

            array.recycle()
        }

        text = strokeText
        setTextSize(TypedValue.COMPLEX_UNIT_PX, strokeTextSize)
        typeface = Typeface.defaultFromStyle(strokeTextStyle)
        setTextColor(strokeTextColor)
        gravity = strokeTextGravity
        background = null
        setBackgroundColor(Color.TRANSPARENT)
        if (singleLine) setSingleLine()

        outlineTextView.apply {
            setTextColor(strokeColor)
            text = strokeText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, strokeTextSize)
            typeface = Typeface.defaultFromStyle(strokeTextStyle)
            gravity = strokeTextGravity
            background = null
            setBackgroundColor(Color.TRANSPARENT)
            if (singleLine) setSingleLine()

            paint.apply {
                // The qualifier is needed because, inside paint.apply, a bare strokeWidth refers
                // to the Paint's own property.
                strokeWidth = this@StrokeTextView.strokeWidth
                style = when (strokeStyle) {
                    1 -> Paint.Style.STROKE
                    2 -> Paint.Style.FILL_AND_STROKE
                    0 -> Paint.Style.FILL
                    else -> Paint.Style.STROKE
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Order matters: drawing the outline after super would cover the fill text with the
        // stroke.
        outlineTextView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the outline view the same bounds as this view.
        outlineTextView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Text set on this view later does not reach the outline view on its own, so it is copied
        // here and a redraw is posted.
        if (text != outlineTextView.text) {
            outlineTextView.text = text
            postInvalidate()
        }

        // Uses the same specs as this view so the outline wraps its lines the same way.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        outlineTextView.layoutParams = params
    }

    /**
     * outlineTextView must be assigned before applyAttributes, which configures it.
     */
    constructor(context: Context) : super(context) {
        outlineTextView = TextView(context)
        applyAttributes()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Built from the same attrs, so it also picks up the same android: text attributes.
        outlineTextView = TextView(context, attrs)
        applyAttributes(attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        outlineTextView = TextView(context, attrs, defStyle)
        applyAttributes(attrs)
    }
}
