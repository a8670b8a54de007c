/*
 * Sizes and places a TextureView inside this frame so video keeps its aspect ratio under a chosen
 * scale mode. setVideoSize and the scaleType and gravity setters store a value and call
 * requestLayout only on a real change. The following onLayout runs layoutVideo, which fits the
 * stored video size into the view's current size.
 */
package com.drarivio.pati.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import kotlin.math.roundToInt
import logging.core.Logger

class PlayerView : FrameLayout {

    /**
     * The other constructors delegate here, so surfaceView is always created and added before any
     * layout pass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val params = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT)
        surfaceView = TextureView(context)
        addView(surfaceView, params)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**缩放类型 */
    var scaleType = SCALE_FIT
        set(value) {
            // Only a real change triggers a relayout; layoutVideo reads the new value on the next
            // pass.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 视频重力，Gravity.TOP 时靠左上角显示，默认居中显示 */
    var gravity: Int = Gravity.CENTER_HORIZONTAL or  Gravity.CENTER_VERTICAL
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** 视频宽度 */
    private var videoWidth = -1

    /** 视频高度 */
    private var videoHeight = -1


    /** 视频内容显示终端 */
    val surfaceView: TextureView


    /**
     * 计算当前视频显示区域
     */
    private fun layoutVideo() {
        // Width and height start at the view size and stay there unless both video sizes and both
        // view sizes are positive, so before setVideoSize (initial -1) the surface fills the view.
        val parentWidth = getWidth()
        val parentHeight = getHeight()
        var width = parentWidth
        var height = parentHeight
        // 非视频状态不进行计算
        if (this.videoWidth > 0 && this.videoHeight > 0 && parentWidth > 0 && parentHeight > 0) {
            val baseWidth = 1.0f * parentWidth
            val baseHeight = parentHeight.toFloat()
            val aspectPort = baseWidth / baseHeight
            val aspectVideo = 1.0f * this.videoWidth / this.videoHeight
            when (scaleType) {
                // 充满显示终端,截取多余部分
                SCALE_CROP -> {
                    // Crop example: view 1080x1920, video 1920x1080; video aspect 1.78 exceeds
                    // 0.56, so height stays 1920 and width becomes round(1920*1920/1080)=3413,
                    // wider than the view.
                    if (aspectVideo > aspectPort) {
                        width = (this.videoWidth * (baseHeight * 1.0f / this.videoHeight)).roundToInt()
                        height = parentHeight
                    } else {
                        width = parentWidth
                        height = (this.videoHeight * (baseWidth / this.videoWidth)).roundToInt()
                    }
                }
                // 宽度充满显示终端，高度按比例计算
                SCALE_STRETCH -> {
                    // Skips the aspect comparison, so a tall video can give a height larger than
                    // the view.
                    width = parentWidth
                    height = (this.videoHeight * (baseWidth / this.videoWidth)).roundToInt()
                }
                // 完整显示在终端内
                else -> {
                    // Fit example with the same sizes: width stays 1080 and height becomes
                    // round(1080*1080/1920)=608, so the whole frame is visible.
                    if (aspectVideo > aspectPort) {
                        width = parentWidth
                        height = (this.videoHeight * (baseWidth / this.videoWidth)).roundToInt()
                    } else {
                        width = (this.videoWidth * (baseHeight * 1.0f / this.videoHeight)).roundToInt()
                        height = parentHeight
                    }
                }
            }
        }

        // 计算居中区域
        var left = (parentWidth - width) / 2
        // Integer halving of the leftover space; in the crop example left is (1080-3413)/2=-1166,
        // pushing the surface past both edges equally.
        var top = (parentHeight - height) / 2
        // gravity
        if (gravity == Gravity.TOP) {
            // Only an exact Gravity.TOP value pins the surface to the top-left; combined flags
            // such as TOP with START still center it.
            left = 0
            top = 0
        }
        surfaceView.layout(left, top, width + left, height + top)
        Logger.debug("onLayout, video=[${this.videoWidth} - ${this.videoHeight}], portView=[${parentWidth} - ${parentHeight}], out=[$width - $height]")
    }

    /**
     * Ignores the passed bounds and does not call super, so only the surface is positioned; any
     * other child gets no placement here.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutVideo()
    }

    /**
     * 设置视频尺寸
     */
    fun setVideoSize(with: Int, height: Int) {
        // Records both dimensions and requests a new layout only if either one changed, so
        // repeated calls with the same size cost nothing.
        var invalid = false
        if (videoWidth != with) {
            videoWidth = with
            invalid = true
        }
        // 高度不一致时也需要重新刷新
        if (videoHeight != height) {
            videoHeight = height
            invalid = true
        }
        // 重新刷新
        if (invalid)
            requestLayout()
    }


    fun release() {

    }

    /**
     * Values for scaleType; layoutVideo treats any value other than SCALE_CROP or SCALE_STRETCH
     * like SCALE_FIT.
     */
    companion object {
        const val SCALE_FIT = 1
        const val SCALE_CROP = 2
        const val SCALE_STRETCH = 3
    }
}
