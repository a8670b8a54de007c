/*
 * Shows a row of text and images by inflating R.layout.layout_lablebar into this LinearLayout and
 * keeping references to its background layout, icon, title, right title, subtitle, subtitle image,
 * content and arrow views. The init block reads the LabelBarView styled attributes and applies
 * text, colors, pixel text sizes, drawables, padding and arrow visibility. After construction, the
 * public setters and properties change one child view at a time. iconSize is shared between init
 * and setIcon(url), so setIconSize only affects URL loads that come after it. wrapText and
 * TitleLayoutListener re-break a TextView's text once layout has given it a width.
 */
package com.drarivio.pati.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

import com.drarivio.pati.R

import f.app.base.ui.image.loader.ImageLoadUtils
import lib.common.view.ext.dpToPx
import com.bumptech.glide.Glide

@StabilityInferred(parameters = 0)
class LabelBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val rootLayout: RelativeLayout
    private val titleView: TextView
    private val contentView: TextView
    private val titleRightView: TextView
    private val subtitleView: TextView
    private val iconView: ImageView
    private val subtitleImage: ImageView
    private val arrowsView: ImageView

    /**
     * Holds a size in pixels: the iconSize attribute or defaultIconSize from init, or the value
     * passed to setIconSize.
     */
    private var iconSize = 0f
    private val titleRightBackground: Drawable?

    // Re-breaks the text so that every line fits into the view's content width.
    private fun wrapText(tv: TextView): String {
        val text = tv.text.toString()
        val textPaint = tv.paint
        // The width comes from the current layout, so the result only means something once the
        // view has been measured; that is why TitleLayoutListener calls this from onGlobalLayout.
        val textContentWidth = (tv.width - tv.paddingLeft - tv.paddingRight).toFloat()
        val result = StringBuilder()
        // Removing "\r" first makes "\r\n" endings split like "\n". dropLastWhile discards
        // trailing empty pieces, so "a\n\n" gives just ["a"].
        val beforeTextArr = text.replace("\r".toRegex(), "").split("\n".toRegex()).dropLastWhile { it.isEmpty() }
        for (sourceText in beforeTextArr) {
            if (textPaint.measureText(sourceText) <= textContentWidth) {
                result.append(sourceText)
            } else {
                var tempText = 0f
                var i = 0
                while (i != sourceText.length) {
                    val mChar = sourceText[i]
                    val vChar = mChar.toString() + ""
                    // Widths are summed one character at a time, so spacing between neighbouring
                    // characters is not measured.
                    tempText += textPaint.measureText(vChar)

                    if (tempText <= textContentWidth) {
                        result.append(mChar)
                    } else {
                        result.append("\n")
                        tempText = 0f
                        // Undoing the increment makes the loop measure the same character again at
                        // the start of the new line. Example: a content width of 100 and
                        // characters 30 wide each turn "abcd" into "abc\nd", because d would bring
                        // the total to 120.
                        i--
                    }
                    i++
                }
            }
            result.append("\n")
        }

        // A "\n" was appended after every line, so the final one is dropped unless the source text
        // also ended with a newline.
        if (!text.endsWith("\n")) {
            result.deleteCharAt(result.length - 1)
        }
        return result.toString()
    }

    inner class TitleLayoutListener(private val titleView: TextView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first means it runs only once per registration; setting the
            // text below triggers another layout pass, which would otherwise call it again.
            titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val text = wrapText(titleView)
            // An empty result leaves the title as it was.
            if (!TextUtils.isEmpty(text)) {
                titleView.text = text
            }
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setIcon(resId: Int) {
        iconView.visibility = View.VISIBLE
        iconView.setImageResource(resId)
    }

    fun setIcon(url: String) {
        iconView.visibility = View.VISIBLE
        // The requested size is iconSize in pixels, so setIconSize must be called before this to
        // change it. The icon view's layout params keep the size set in init.
        val factory = Glide.with(context).load(url)
        factory.override(iconSize.toInt(), iconSize.toInt()).centerCrop().into(iconView)
    }

    fun setIconSize(size: Int) {
        iconSize = size.toFloat()
    }

    fun setSubtitleImg(url: String) {
        // Passes a fixed 80 by 80 and R.mipmap.ic_launcher to ImageLoadUtils. Neither this nor
        // loadSubtitleImage changes subtitleImage's visibility, which init sets to VISIBLE only
        // when the subtitleImage attribute is given.
        ImageLoadUtils.loadImage(url, subtitleImage, R.mipmap.ic_launcher, 80, 80)
    }

    fun loadSubtitleImage(url: String, urlSize: Int) {
        ImageLoadUtils.loadImage(url, subtitleImage, R.mipmap.ic_launcher, urlSize, urlSize)
    }

    fun setArrowsIcon(res: Int) {
        arrowsView.setImageResource(res)
    }

    fun setTitleColor(titleColor: Int) {
        titleView.setTextColor(titleColor)
        postInvalidate()
    }

    fun setTitleR(title: String) {
        titleRightView.text = title
    }

    // Right title text with characters up to ' ' trimmed from both ends.
    val titleRight: String
        get() {
            val sb = titleRightView.text.toString()
            var startIndex = 0
            var isOver = false
            var endIndex = sb.length - 1
            // First, startIndex moves past leading characters at or below ' ' (spaces and control
            // characters). Once it reaches a visible character, isOver switches the scan to moving
            // endIndex back from the end. Example: "  ab \t" gives start 2 and end 3, so the
            // result is "ab". An all-blank or empty text returns "".
            while (startIndex <= endIndex) {
                val isBlankChar = if (!isOver) {
                    sb[startIndex] <= ' '
                } else {
                    sb[endIndex] <= ' '
                }
                if (!isOver) {
                    if (!isBlankChar) {
                        isOver = true
                    } else {
                        startIndex++
                    }
                } else {
                    if (!isBlankChar) {
                        break
                    } else {
                        endIndex--
                    }
                }
            }
            return sb.subSequence(startIndex, endIndex + 1).toString()
        }

    fun setTitleRBackground(resId: Int) {
        // A resId of 0 is ignored, so the current background, such as one from the
        // titleRightBackground attribute, stays in place.
        if (resId != 0) {
            titleRightView.setBackgroundResource(resId)
        }
    }

    fun setTvSubtitle(title: SpannableString) {
        subtitleView.text = title
    }

    fun setTvSubtitleColor(@ColorInt color: Int) {
        subtitleView.setTextColor(color)
    }

    fun setTvSubtitle(title: String) {
        // An empty string hides the subtitle. The SpannableString overload above only sets the
        // text and leaves visibility unchanged.
        if (!TextUtils.isEmpty(title)) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = title
        } else {
            subtitleView.visibility = View.GONE
        }
    }

    fun setBackground(resId: Int) {
        // The background goes on the inner rootLayout, not on this LinearLayout.
        rootLayout.setBackgroundResource(resId)
    }

    var content: String
        get() = contentView.text.toString().trim()
        set(contenttv) {
            // Blank or whitespace-only text hides the content view.
            contentView.visibility = if (contenttv.isEmpty() || contenttv.trim().isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Empty text is never written, so after content = "abc" and then content = "", the
            // view is hidden but the getter still returns "abc".
            if (!TextUtils.isEmpty(contenttv)) {
                contentView.text = contenttv
            }
        }

    /**
     * Changes made directly through these views bypass the visibility rules of the setters.
     */
    val tvTitle: TextView
        get() = titleView
    val tvSubtitle: TextView
        get() = subtitleView

    /**
     * These values are shared by every instance, and each constructor overwrites them with
     * density-based pixel sizes. The starting values only hold before the first LabelBarView is
     * created.
     */
    companion object {
        var defaultIconSize = 30
        var defaultArrowSize = 20
        var defaultTextSize = 0
        var defaultSmallTextSize = 0
    }

    init {
        defaultIconSize = context.dpToPx(20)
        defaultArrowSize = context.dpToPx(20)
        // Because this view is passed as the root, View.inflate attaches the layout's children to
        // it and returns this view, so lookups on inflater and on this are the same.
        val inflater = View.inflate(context, R.layout.layout_lablebar, this)
        rootLayout = inflater.findViewById(R.id.view_rl)
        iconView = inflater.findViewById(R.id.ico)
        subtitleImage = inflater.findViewById(R.id.subtitle_img)
        titleView = inflater.findViewById(R.id.title)
        subtitleView = inflater.findViewById(R.id.subtitle)
        contentView = inflater.findViewById(R.id.content)
        titleRightView = inflater.findViewById(R.id.title_right)
        arrowsView = findViewById(R.id.arrows)

        val array = context.obtainStyledAttributes(attrs, R.styleable.LabelBarView)

        val padding = array.getDimension(R.styleable.LabelBarView_viewPadding, 0.toFloat()).toInt()
        val paddingRight = array.getDimension(R.styleable.LabelBarView_viewPaddingRight, (-1).toFloat()).toInt()

        val iconResId = array.getDrawable(R.styleable.LabelBarView_iconDrawable)
        iconSize = array.getDimension(R.styleable.LabelBarView_iconSize, defaultIconSize.toFloat())

        val arrowsResId = array.getDrawable(R.styleable.LabelBarView_arrowsDrawable)
        val arrowSize = array.getDimension(R.styleable.LabelBarView_arrowSize, defaultArrowSize.toFloat())
        // The arrowSize attribute is only applied when an arrow drawable is given; otherwise the
        // arrow keeps the size set by its layout.
        if (arrowsResId != null) {
            val arrowLp = arrowsView.layoutParams
            arrowLp.width = arrowSize.toInt()
            arrowLp.height = arrowLp.width
            arrowsView.layoutParams = arrowLp
            arrowsView.setImageDrawable(arrowsResId)
        }

        val bgResId = array.getDrawable(R.styleable.LabelBarView_viewBackground)
        if (bgResId != null) {
            rootLayout.background = bgResId
        }

        val subtitleImageResId = array.getDrawable(R.styleable.LabelBarView_subtitleImage)

        // A color of 0 counts as not set, so the color checks below skip it and the layout's own
        // color remains.
        val titleColor = array.getColor(R.styleable.LabelBarView_titleColor, 0)
        val title = array.getString(R.styleable.LabelBarView_titleText)
        defaultTextSize = context.dpToPx(14)
        val titleTextSize = array.getDimension(R.styleable.LabelBarView_titleSize, defaultTextSize.toFloat())

        val titleRightColor = array.getColor(R.styleable.LabelBarView_titleRightColor, 0)
        val titleR = array.getString(R.styleable.LabelBarView_titleRightText)
        defaultTextSize = context.dpToPx(14)
        val titleRightTextSize = array.getDimension(R.styleable.LabelBarView_titleRightSize, defaultTextSize.toFloat())
        titleRightBackground = array.getDrawable(R.styleable.LabelBarView_titleRightBackground)
        val contentColor = array.getColor(R.styleable.LabelBarView_contentColor, 0)
        val contentText = array.getString(R.styleable.LabelBarView_contentText)

        defaultTextSize = context.dpToPx(14)
        val contentTextSize = array.getDimension(R.styleable.LabelBarView_contentSize, defaultTextSize.toFloat())

        val subtitleColor = array.getColor(R.styleable.LabelBarView_subtitleColor, 0)
        val subtitle = array.getString(R.styleable.LabelBarView_subtitleText)
        defaultSmallTextSize = context.dpToPx(12)
        val subtitleTextSize = array.getDimension(R.styleable.LabelBarView_subtitleSize, defaultSmallTextSize.toFloat())

        val isShowArrows = array.getBoolean(R.styleable.LabelBarView_arrowsVisibility, false)
        if (padding != 0 || paddingRight >= 0) {
            // The left padding is always 0. Example: viewPadding of 8px alone gives (0, 8, 20dp,
            // 8). An explicit viewPaddingRight of 0 with no viewPadding still applies (0, 0, 0,
            // 0), since 0 passes the >= 0 test.
            rootLayout.setPadding(0, padding, if (paddingRight < 0) context.dpToPx(20) else paddingRight, padding)
        }
        if (iconResId != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(iconResId)
        }
        val iconLp = iconView.layoutParams
        // The icon's layout params are made square at iconSize even when no icon drawable is
        // given.
        iconLp.width = iconSize.toInt()
        iconLp.height = iconLp.width
        iconView.layoutParams = iconLp
        if (subtitleImageResId != null) {
            subtitleImage.visibility = View.VISIBLE
            subtitleImage.setImageDrawable(subtitleImageResId)
        }

        if (title != null) {
            titleView.text = title
        }
        if (titleR != null) {
            titleRightView.text = titleR
        }
        if (titleRightBackground != null) {
            titleRightView.background = titleRightBackground
        }
        if (contentText != null) {
            contentView.visibility = View.VISIBLE
            contentView.text = contentText
        }
        if (contentColor != 0) {
            contentView.setTextColor(contentColor)
        }

        // getDimension returns pixels, so the size is set in pixel units.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize)
        if (titleColor != 0) {
            titleView.setTextColor(titleColor)
        }
        if (titleRightColor != 0) {
            titleRightView.setTextColor(titleRightColor)
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        titleRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleRightTextSize)
        if (subtitle != null) {
            subtitleView.text = subtitle
        }
        if (subtitleColor != 0) {
            subtitleView.setTextColor(subtitleColor)
        }
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize)
        // arrowsVisibility defaults to false, so the arrow stays GONE unless the attribute is
        // true, even if arrowsDrawable was set.
        if (isShowArrows) {
            arrowsView.visibility = View.VISIBLE
        } else {
            arrowsView.visibility = View.GONE
        }
    }
}
