/*
 * Shows the prize reveal for an opened surprise box as a full-screen popup, with animations for
 * showing it and for closing it. The constructor does all the setup. It records the first nonzero
 * luck value, inflates and binds the views, picks the opened-box art, and fills either a
 * single-prize panel or a four-column prize grid. For a single prize it loads the image in a
 * coroutine, starts a frame animation and calls startRevealAnimation, which after 500 ms positions
 * a copy of the image and calls showResultViews; for several prizes showResultViews runs after a
 * plain 500 ms wait. showPopup displays the window, and the accept button runs playExitAnimation,
 * which dismisses the window when its animator set ends.
 */
package com.drarivio.pati.ui.home.pop

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Path
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.sytaren.view.OverlapStrokeTextView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.SurpriseBoxAwardItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.Award
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.ui.home.pop.AwardPop.AwardLevel.DEFAULT_LEVEL
import com.drarivio.pati.ui.home.pop.AwardPop.AwardLevel.ZERO_LEVEL
import com.drarivio.pati.ui.home.surprisebox.SurpriseBoxAwardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils

/**
 * transferType only selects which lucky-value text showResultViews shows, and DEFAULT_LEVEL picks
 * the clover hint. showNext is invoked as soon as the exit animation begins, not after the popup
 * has closed.
 */
class AwardPop(
    private val activity: BaseActivity,
    private val lifecycle: Lifecycle,
    private val surpriseBox: SurpriseBox,
    private val transferType: Int = DEFAULT_LEVEL,
    private val showNext: (() -> Unit)? = null
) : LifecycleObserver {
    /**
     * Each view reference is assigned once in init from the inflated pop_award layout and is not
     * reassigned anywhere else in this class.
     */
    private var awardBg: AppCompatImageView
    private var awardContainer: ViewGroup
    private var awardAnim: AppCompatImageView
    private var awardImg: AppCompatImageView
    private var awardTip: OverlapStrokeTextView
    private var multipleAwardRecycleView: RecyclerView
    private var multipleAwardDesc: AppCompatTextView
    private var singleAwardImg: AppCompatImageView
    private var singleAwardName: AppCompatTextView
    private var singleAwardDesc: AppCompatTextView
    private var luckyValue: AppCompatTextView
    private var accept: OverlapStrokeTextView
    private var animSingleAwardImg: AppCompatImageView

    //第一个带幸运值的中奖物品的幸运值
    private var totalLucks = ZERO_LEVEL

    /**
     * Stays null until the end of init, so any dismiss call made earlier in init has nothing to
     * act on.
     */
    private var popupWindow: PopupWindow? = null

    init {
        // The labeled run lets the return leave the forEach at the first award whose lucks is
        // above zero, so only that one value is added. For example, lucks of 0, 3 and 5 give a
        // totalLucks of 3, and if every award has 0 it stays 0.
        run breaking@ {
            surpriseBox.awards.forEach {
                if (it.lucks > ZERO_LEVEL) {
                    totalLucks += it.lucks
                    return@breaking
                }
            }
        }
        val mView = View.inflate(activity, R.layout.pop_award, null)
        awardBg = mView.findViewById(R.id.award_bg)
        awardContainer = mView.findViewById(R.id.award)
        awardAnim = mView.findViewById(R.id.award_anim)
        awardImg = mView.findViewById(R.id.award_img)
        awardTip = mView.findViewById(R.id.award_tip)
        multipleAwardRecycleView = mView.findViewById(R.id.award_multiple_rv)
        multipleAwardDesc = mView.findViewById(R.id.award_multiple_desc)
        singleAwardImg = mView.findViewById(R.id.award_single_img)
        singleAwardName = mView.findViewById(R.id.award_single_name)
        singleAwardDesc = mView.findViewById(R.id.award_single_desc)
        luckyValue = mView.findViewById(R.id.award_lucky_value)
        accept = mView.findViewById(R.id.award_accept)
        animSingleAwardImg = mView.findViewById(R.id.award_anim_single_img)

        // Style 4 loads a custom image from customStyleOpen. Styles 0, 1 and 2 map to built-in
        // drawables, and every other value falls back to the violet art.
        if (surpriseBox.styleType == 4) {
            awardImg.loadImage(surpriseBox.customStyleOpen)
        } else {
            when (surpriseBox.styleType) {
                0 -> R.drawable.surprise_box_video_box
                1 -> R.drawable.surprise_box_orange_open
                2 -> R.drawable.surprise_box_blue_open
                else -> R.drawable.surprise_box_violet_open
            }.also {
                awardImg.setImageResource(it)
            }
        }

        surpriseBox?.let {
            awardContainer.visibility = View.VISIBLE
            // A single award gets the large image panel; any other count, including zero, takes
            // the grid branch.
            if (it.awards.size == 1) {//单个物品中奖
                multipleAwardRecycleView.visibility = View.INVISIBLE
                //取出获奖物品
                val item = surpriseBox.awards[0]
                // The full image is preferred, and the code falls back to image when it is null or
                // empty.
                var img = item.fullImage
                if (img.isNullOrEmpty()) {
                    img = item.image
                }
                val dimen = activity.resources.getDimension(R.dimen.dp_17)
                val width = activity.resources.getDimensionPixelSize(R.dimen.dp_196)
                // The Coil execute call suspends until loading finishes, so the image, the frame
                // animation and the reveal all start only after the load attempt. On failure the
                // drawable can be null and the reveal still runs.
                activity.lifecycleScope.launch(RequestParams(0, "", false)) {
                    // 圆角、固定尺寸加载奖品图片
                    val request = ImageRequest.Builder(singleAwardImg.context)
                        .data(img)
                        .apply {
                            // Requests a square image that is dp_196 wide on each side, with all
                            // four corners rounded by dp_17.
                            size(width, width)
                            transformations(RoundedCornersTransformation(dimen, dimen, dimen, dimen))
                        }
                        .build()
                    val drawable = Coil.imageLoader(singleAwardImg.context).execute(request).drawable
                    singleAwardImg.setImageDrawable(drawable)
                    singleAwardImg.setBackgroundResource(R.drawable.award_img_bg)
                    awardAnim.setBackgroundResource(R.drawable.surprise_box_anim2)
                    // The cast holds only because surprise_box_anim2 was just set as the
                    // background and is expected to be an animation-list.
                    val animDrawable = awardAnim.background as AnimationDrawable
                    animDrawable.start()
                    // The same drawable goes into the overlay image, which playExitAnimation later
                    // moves and shrinks.
                    animSingleAwardImg.setImageDrawable(drawable)
                    startRevealAnimation()
                }
                singleAwardName.text = item.name
                singleAwardDesc.text = item.desc
                // The relative slots are start, top, end and bottom, so the level badge sits after
                // the name. A resource id of 0 means no drawable, which covers levels other than 2
                // to 4.
                singleAwardName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ZERO_LEVEL,
                    ZERO_LEVEL, when (item.level) {
                        2 -> R.drawable.award_level_boutique
                        3 -> R.drawable.award_level_rare
                        4 -> R.drawable.award_level_legend
                        else -> ZERO_LEVEL
                    }, ZERO_LEVEL
                )
            } else {
                singleAwardImg.visibility = View.INVISIBLE
                singleAwardName.visibility = View.INVISIBLE
                singleAwardDesc.visibility = View.INVISIBLE
                multipleAwardRecycleView.visibility = View.VISIBLE
                multipleAwardDesc.visibility = View.VISIBLE
                multipleAwardDesc.text = surpriseBox.desc
                // Four columns, so for example nine awards take three rows.
                multipleAwardRecycleView.layoutManager = GridLayoutManager(activity, 4)
                val adapter: BindBaseAdapter<Award, SurpriseBoxAwardItemBinding> =
                    SurpriseBoxAwardAdapter(object : ItemClickListener<Award> {})
                adapter.setData(surpriseBox.awards)
                multipleAwardRecycleView.adapter = adapter
                // After 500 ms the grid result shows without the single-prize reveal animation.
                activity.lifecycleScope.launch(RequestParams(0, "", false)) {
                    withContext(Dispatchers.Default) {
                        delay(500)
                    }
                    showResultViews()
                }
            }
        } ?: run {
            ToastUtils.show(R.string.award_no_award)
            popupWindow?.dismiss()
        }
        accept.setOnClickListener {
            //收回翻开的盒子
            accept.isEnabled = false
            playExitAnimation()
        }
        popupWindow = PopupWindow(
            mView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true
        ).apply {
            // With clipping disabled, the window may extend beyond the screen bounds.
            isClippingEnabled = false
        }.also { p ->
            p?.let {
                it.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transport))
                // The window is created focusable and then set back to non-focusable, with no
                // outside touches, so the accept button is the only way to close it.
                it.isFocusable = false
                it.isOutsideTouchable = false
                it.softInputMode =
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
        }.apply {
            this?.setOnDismissListener {
            }
        }
    }

    private fun playExitAnimation() {
        awardAnim.visibility = View.INVISIBLE
        // The shrink animator is set on the real prize image while the overlay copy flies away.
        singleAwardImg.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(activity, R.drawable.scale_1_0_anim)
        if (showNext != null) {
            showNext.invoke()
        }
        //文字内容缩小消失，弹窗渐变消失，动画奖品向盲盒移动
        awardBg.animation = AlphaAnimation(1f, ZERO_LEVEL.toFloat()).apply {
            duration = 300L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    awardBg.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        awardContainer.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(activity, R.drawable.alpha_1_0_anim)
        // The path runs from the overlay's current place to a point to the left and below, scaled
        // by its size. For a 270 by 200 px view, x is -200 and y is 380. The control point is at
        // (-100, 190).
        val x = -animSingleAwardImg.width / 1.35f
        val y = animSingleAwardImg.height * 1.9f
        val path = Path().apply {
            quadTo(x / 2, y / 2, x, y)
        }
        val translate =
            ObjectAnimator.ofFloat(animSingleAwardImg, View.TRANSLATION_X, View.TRANSLATION_Y, path)
                .apply {
                    interpolator = AccelerateInterpolator(1.1f)
                }
        val scaleX = ObjectAnimator.ofFloat(animSingleAwardImg, View.SCALE_X, 1f, ZERO_LEVEL.toFloat())
        val scaleY = ObjectAnimator.ofFloat(animSingleAwardImg, View.SCALE_Y, 1f, ZERO_LEVEL.toFloat())
        scaleX.interpolator = LinearInterpolator()
        scaleY.interpolator = LinearInterpolator()
        AnimatorSet().apply {
            // Setting the set's 600 ms duration overrides the durations of the translate and both
            // scale animators.
            duration = 600L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // The popup closes only when the move-and-shrink finishes. That means a
                    // cancelled set leaves it open until ON_DESTROY.
                    popupWindow?.dismiss()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
            playTogether(translate, scaleX, scaleY)
            start()
        }
    }

    private fun showResultViews() {
        awardImg.visibility = View.VISIBLE
        awardTip.visibility = View.VISIBLE
        accept.visibility = View.VISIBLE
        // Award image, tip and accept show for any count. Name, description and lucky text are
        // added only when there is exactly one award.
        when (surpriseBox.awards.size) {
            1 -> {
                singleAwardName.visibility = View.VISIBLE
                singleAwardDesc.visibility = View.VISIBLE
                accept.visibility = View.VISIBLE
                // The lucky line appears only if some award had lucks above zero. Its text comes
                // from transferType: the default gives the clover hint, and any other value
                // formats totalLucks into the gold hint.
                if (totalLucks > ZERO_LEVEL) {
                    luckyValue.visibility = View.VISIBLE
                    luckyValue.text = if (transferType == DEFAULT_LEVEL)
                        activity.getString(R.string.award_lucky_clover_hint)
                    else activity.getString(R.string.award_has_transfer_gold_hint, totalLucks)
                }

            }
        }
    }


    /**
     * Must be called after construction, since init only builds the window and never shows it. It
     * is anchored to the activity's decor view, centred with no offset by default.
     */
    fun showPopup(gravity:Int=Gravity.CENTER,x:Int=ZERO_LEVEL,y:Int=ZERO_LEVEL) {
        popupWindow?.showAtLocation(
            activity.window.decorView,
            gravity, x, y
        )
    }

    fun startRevealAnimation() {
        awardAnim.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(activity, R.drawable.alpha_0_1_anim)
        singleAwardImg.visibility = View.VISIBLE
        singleAwardImg.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(activity, R.drawable.scale_alpha_anim)
        // The 500 ms wait runs on Dispatchers.Default, and the work after it resumes in the
        // launching coroutine's context to touch the views.
        activity.lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.Default) {
                delay(500)
            }

            val point = IntArray(2)
            // Reads the displayed image's on-screen position once the scale-and-fade animator has
            // had time to run.
            singleAwardImg.getLocationOnScreen(point)
            val pLayoutParams = animSingleAwardImg.layoutParams as RelativeLayout.LayoutParams
            pLayoutParams.leftMargin = point[0]
            // The margins copy the screen position, with the status bar height taken off the top.
            // This lets the overlay used by the exit animation start over the displayed image.
            pLayoutParams.topMargin = point[1] - ScreenUtils.getStatusBarHeight()
            animSingleAwardImg.layoutParams = pLayoutParams
            showResultViews()
        }
    }


    /**
     * Runs only when this object is registered as an observer of lifecycle. It unregisters itself
     * and closes the popup, so the window does not outlive the screen.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        popupWindow?.dismiss()
    }

    object AwardLevel {
        //奖品最差等级
        const val ZERO_LEVEL = 0

        const val ONE_LEVEL = 1

        //回退默认等级
        const val DEFAULT_LEVEL = ZERO_LEVEL
    }
}
