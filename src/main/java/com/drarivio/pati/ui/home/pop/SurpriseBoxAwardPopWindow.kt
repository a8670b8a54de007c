/*
 * Shows the award won from a surprise box in a full-screen dimmed popup: the award's image, name,
 * level badge and description. Every dismissal runs showNext through the popup's dismiss listener.
 * That covers the close button and the ON_DESTROY handler, so whatever comes next runs however the
 * popup closes.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.drarivio.pati.ext.loadImage
import app.common.core.support.loadRoundedImage
import com.drarivio.pati.R
import com.drarivio.pati.model.Award

/**
 * 惊喜宝箱开出奖励弹窗
 */
class SurpriseBoxAwardPopWindow(
    private val lifecycle: Lifecycle,
    private val parent: View,
    private val award: Award,
    private val showNext: () -> Unit,
) : LifecycleObserver {

    private var popupWindow: PopupWindow? = null

    init {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val awardView = inflater.inflate(R.layout.pop_surprise_box_award, null, false)
        val awardSceneImg = awardView.findViewById<AppCompatImageView>(R.id.surprise_box_award_scene_img)
        val awardImg = awardView.findViewById<AppCompatImageView>(R.id.surprise_box_award_img)
        val awardName = awardView.findViewById<AppCompatTextView>(R.id.surprise_box_award_name)
        val awardDesc = awardView.findViewById<AppCompatTextView>(R.id.surprise_box_award_desc)
        // popupWindow is assigned a few lines below, before the view can be shown or clicked, so
        // this dismiss reaches the window.
        awardView.findViewById<AppCompatImageView>(R.id.surprise_box_award_close).setOnClickListener {
            popupWindow?.dismiss()
        }
        popupWindow = PopupWindow(awardView, -1, -1, true).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    parent.context,
                    R.color.black_alpha80
                )
            )
            isFocusable = false
            isOutsideTouchable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // The only place showNext runs, so it fires once for each dismissal.
            setOnDismissListener {
                showNext()
            }
        }
        // Prefers fullImage. For example, a null or "" fullImage with image "a.png" gives "a.png";
        // otherwise fullImage is used.
        val image = if (award.fullImage.isNullOrEmpty()) award.image else award.fullImage
        // SCENE awards use the rounded scene image view and hide the plain one; every other type
        // does the reverse, so only one image view stays visible.
        if (award.type == "SCENE") {
            awardImg.visibility = View.GONE
            val radius = parent.context.resources.getDimensionPixelSize(R.dimen.dp_13).toFloat()
            // Only the right-hand corners are rounded, with a radius taken from the dp_13
            // dimension in pixels.
            awardSceneImg.loadRoundedImage(
                image,
                topRight = radius,
                bottomRight = radius
            )
        } else {
            awardSceneImg.visibility = View.GONE
            awardImg.loadImage(image)
        }
        awardName.text = award.name
        // Levels 2, 3 and 4 map to badge drawables. Any other level gives 0, which sets no end
        // drawable.
        val rightResId = when (award.level) {
            2 -> R.drawable.award_level_boutique
            3 -> R.drawable.award_level_rare
            4 -> R.drawable.award_level_legend
            else -> 0
        }
        // The relative variant puts the badge at the end side, so it follows the layout direction.
        awardName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, rightResId, 0)
        awardDesc.text = award.desc
    }

    fun show(gravity: Int = Gravity.CENTER, x: Int = 0, y: Int = 0) {
        popupWindow?.showAtLocation(parent, gravity, x, y)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        popupWindow?.dismiss()
    }

}
