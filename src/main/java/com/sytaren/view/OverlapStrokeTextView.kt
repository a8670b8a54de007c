/*
 * Stacks two StrokeTextView children in one FrameLayout so the same outlined text appears twice.
 * The first copy sits overlapOffset pixels lower, and the second copy is added later, so it draws
 * over the first. Each constructor calls initViews, which builds both children from the same
 * attributes and, while doing so, copies overlapOffset and the stroke width into this container.
 * onMeasure sizes the container from the children and onLayout places them. The setters forward
 * each value to both children so the two copies stay identical. The children are lateinit, so no
 * setter may run before initViews.
 */
package com.sytaren.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import kotlin.ranges.coerceAtLeast

/**
 * 重叠文本
 */
class OverlapStrokeTextView : FrameLayout {
    /**
     * Lower copy, laid out overlapOffset pixels down; it is added first, so strokeTextView2 draws
     * over it.
     */
    private lateinit var strokeTextView1: StrokeTextView
    /**
     * Upper copy, and the one the text getter reads from.
     */
    private lateinit var strokeTextView2: StrokeTextView
    /**
     * Half of this, truncated to Int, is used as the left inset in onLayout and as extra width in
     * onMeasure.
     */
    private var strokeWidth = 0f

    /**
     * Vertical shift in pixels for the first child, and the extra height added per further child;
     * it is 2 unless the overlapOffset attribute sets it.
     */
    private var overlapOffset = 2

    private fun createStrokeTextView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ): StrokeTextView {
        // This runs once for each child, so the same attributes are read twice with the same
        // result.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
            overlapOffset =
                typedArray.getInteger(R.styleable.StrokeTextView_overlapOffset, overlapOffset)
            strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_stroke_width, 0f)
            typedArray.recycle()
        }

        // The child gets the full attrs, so it applies the same StrokeTextView attributes itself.
        return StrokeTextView(context, attrs, defStyle)
    }

    private fun initViews(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) {
        strokeTextView1 = createStrokeTextView(context, attrs, defStyle)
        strokeTextView2 = createStrokeTextView(context, attrs, defStyle)
        // -2 is WRAP_CONTENT for both dimensions.
        addView(strokeTextView1, LayoutParams(-2, -2))
        addView(strokeTextView2, LayoutParams(-2, -2))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cCount = childCount
        if (cCount > 0) {
            var top = 0

            var i = 0
            do {
                val child = getChildAt(i)
                val left = (strokeWidth / 2).toInt()
                // Example: measuredWidth 100 and strokeWidth 5 give left 2 and right 102, so the
                // child keeps its full measured width.
                val right = child.measuredWidth + (strokeWidth / 2).toInt()
                val bottom = top + child.measuredHeight
                // Added to the right edge only, widening the child's frame by its drawable
                // padding.
                val compoundDrawablePadding = (child as? TextView)?.compoundDrawablePadding ?: 0
                // The first child is shifted down by overlapOffset
                when (i) {
                    0 -> child.layout(
                        left,
                        top + overlapOffset,
                        right + compoundDrawablePadding,
                        bottom + overlapOffset
                    )

                    else -> child.layout(left, top, right + compoundDrawablePadding, bottom)
                }
                ++i
            } while (i < cCount)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val cCount = childCount
        if (cCount > 0) {
            var i = 0
            do {
                val child = getChildAt(i)
                // Each child gets the container's own specs unchanged.
                child.measure(widthMeasureSpec, heightMeasureSpec)
                ++i
            } while (i < cCount)
        }

        when (widthMode) {
            MeasureSpec.EXACTLY -> width = width
            // Example: children 100 and 90 wide with strokeWidth 4 give 102 after child 0, then
            // max(102, 90) + 2 = 104 after child 1. Half the stroke is thus added once per child,
            // and the result is not clamped to the spec size.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                width = 0

                for (i in 0 until cCount) {
                    val child = getChildAt(i)
                    width =
                        width.coerceAtLeast(child.measuredWidth) + (strokeWidth / 2).toInt()
                }
            }
            else -> width = 0
        }

        when (heightMode) {
            MeasureSpec.EXACTLY -> height = height
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                height = 0

                for (i in 0 until cCount) {
                    val child = getChildAt(i)
                    // Example: two children 40 high with overlapOffset 2 give 42, the first
                    // child's height plus one shift for each further child.
                    height = when (i) {
                        0 -> child.measuredHeight
                        else -> height + overlapOffset
                    }
                }
            }
            else -> height = 0
        }

        setMeasuredDimension(width, height)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context, attrs, defStyle)
    }

    /**
     * The outline views are separate TextViews and are set directly, so enabled state reaches them
     * only through these two lines.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        strokeTextView1.isEnabled = enabled
        strokeTextView2.isEnabled = enabled
        strokeTextView1.outlineTextView.isEnabled = enabled
        strokeTextView2.outlineTextView.isEnabled = enabled
    }

    fun setHint(hint: CharSequence?) {
        strokeTextView1.hint = hint
        strokeTextView2.hint = hint
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        strokeTextView1.isSelected = selected
        strokeTextView2.isSelected = selected
    }

    /**
     * Setting assigns both children; each StrokeTextView copies its text to its outline view
     * during its next measure.
     */
    var text: CharSequence
        get() = strokeTextView2.text
        set(text) {
            strokeTextView1.text = text
            strokeTextView2.text = text
        }

    /** The call form of the text setter, for callers that write setText(...). */
    @JvmName("setTextOf")
    fun setText(text: CharSequence) {
        // Goes through the property so both children are updated.
        this.text = text
    }

    /**
     * Only the fill text color changes; the outline color set by stroke_color stays as it was.
     */
    fun setTextColor(color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        strokeTextView1.setTextColor(colorStateList)
        strokeTextView2.setTextColor(colorStateList)
    }

    /**
     * Size is in pixels and is also set on both outline views, so stroke and fill glyphs keep the
     * same size.
     */
    fun setTextSize(size: Float) {
        strokeTextView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        strokeTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        strokeTextView1.outlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        strokeTextView2.outlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        strokeTextView1.visibility = visibility
        strokeTextView2.visibility = visibility
    }

    /**
     * The string is resolved once and the same value is given to both children.
     */
    fun setHint(@StringRes resid: Int) {
        val text = resources.getString(resid)
        strokeTextView1.hint = text
        strokeTextView2.hint = text
    }
}
