/*
 * Plays a burst effect: 40 copies of a snapshot of the target view fly out from this layout's
 * centre and fade in, then move toward the target's on-screen coordinates. playGatherAnimation
 * does nothing until setTargetView supplies a view. Each copy is a temporary child driven by its
 * own AnimatorSet, whose end listener removes it again.
 */
package com.drarivio.pati.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.drarivio.pati.ext.ViewUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

class GatherLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var targetView: View? = null

    fun setTargetView(targetView: View?): GatherLayout {
        this.targetView = targetView
        return this
    }

    fun playGatherAnimation() {
        val fv = targetView ?: return
        val bitmap = ViewUtils.viewToBitmap(fv)
        val fl = IntArray(2)
        // Screen coordinates of the target, used below as the final translation of every copy.
        fv.getLocationOnScreen(fl)

        for (i in 0..39) {
            val imageView = AppCompatImageView(context)
            imageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.setImageBitmap(bitmap)
            imageView.x = (measuredWidth - fv.width).toFloat() / 2
            imageView.y = (measuredHeight - fv.height).toFloat() / 2

            // i % 4 cycles through 0..3, so tl is 0, 90, 180 or 270 and each quarter of the circle
            // gets 10 of the 40 copies; angle is random within that quarter.
            val tl = (i % 4) * 90
            val angle = Random.nextInt(tl, tl + 90)
            // Random radius from width/13 up to 180 px beyond it; for a 1080 px wide layout that
            // is 83 to 262.
            val distance = Random.nextInt(measuredWidth / 13, measuredWidth / 13 + 180)
            // Sine feeds x and cosine feeds y, so angle 0 points straight down and 90 points
            // right; angle 90 with distance 100 gives dx = x + 100 and dy ≈ y.
            val dx = imageView.x + sin(Math.toRadians(angle.toDouble())) * distance
            val dy = imageView.y + cos(Math.toRadians(angle.toDouble())) * distance
            val duration = Random.nextLong(200, 550)
            val moveOutPropX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, imageView.x, dx.toFloat())
                    .setDuration(duration).apply {
                        interpolator = AccelerateInterpolator(0.8f)
                    }
            val moveOutPropY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, imageView.y, dy.toFloat())
                    .setDuration(duration).apply {
                        interpolator = AccelerateInterpolator(0.8f)
                    }
            val fadeInProp = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f)
                    .setDuration(duration / 2).apply {
                        interpolator = AccelerateInterpolator()
                    }
            val moveInPropX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, dx.toFloat(), fl[0].toFloat())
                    .setDuration(duration * 2).apply {
                        interpolator = AccelerateInterpolator(0.8f)
                    }
            val moveInPropY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, dy.toFloat(), fl[1].toFloat())
                    .setDuration(duration * 2).apply {
                        interpolator = AccelerateInterpolator(0.8f)
                    }
            val animation = AnimatorSet()
            animation.play(moveOutPropX).with(moveOutPropY).with(fadeInProp)
            // Move-in starts at a fixed 550 ms, the upper bound of duration, so it never overlaps
            // any copy's move-out; it then lasts twice that copy's duration.
            animation.play(moveInPropX).with(moveInPropY).after(550)
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    removeView(imageView)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            addView(imageView)
            animation.start()
        }
    }
}
