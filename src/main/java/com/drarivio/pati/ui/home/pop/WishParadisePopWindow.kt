/*
 * Home-screen popup with two modes: TYPE_WISH invites the user to the wishing well, and
 * TYPE_WISHED shows an award and lets the user claim it. Construction computes account age in
 * days, prepares two frame animations and, in TYPE_WISHED mode, fetches award info asynchronously
 * to fill the views. updateLayout runs once during construction and again when an owned award
 * arrives, switching between the goods and gold layouts by awardType. Both claim buttons post a
 * WISH task claim; on success the popup dismisses, reloads main tips, opens WishingWellActivity
 * and tracks the result.
 */
package com.drarivio.pati.ui.home.pop

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopHomeWishParadiseBinding
import com.drarivio.pati.model.WishAwardBean
import com.drarivio.pati.ui.home.wish.WishingWellActivity
import com.drarivio.pati.viewmodel.MainViewModel
import com.drarivio.pati.viewmodel.WishingWellViewModel
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.ext.loadGif
import com.drarivio.pati.ext.loadImage
import app.common.core.support.loadRoundedImage
import com.drarivio.pati.common.EventTracker.trackClick
import com.drarivio.pati.common.EventTracker.trackExposure
import com.drarivio.pati.common.EventTracker.trackResult
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils
import com.drarivio.pati.util.ToastUtils
import java.util.Calendar

@SuppressLint("UseCompatLoadingForDrawables")
class WishParadisePopWindow(
    lifecycle: Lifecycle,
    val parentView: View,
    wishingWellViewModel: WishingWellViewModel,
    private val mainViewModel: MainViewModel,
    type: Int,
    showNext: () -> Unit
) : BasePopWindow<PopHomeWishParadiseBinding>(
    lifecycle,
    parentView,
    R.layout.pop_home_wish_paradise,
    showNext
), LifecycleObserver, View.OnClickListener {

    /**
     * Mode passed to the constructor; only the close click checks it, so closing is tracked only
     * in TYPE_WISH mode.
     */
    private var wishType = TYPE_WISH
    /**
     * Null until the award fetch returns, so a claim made earlier tracks an empty costumeId.
     */
    private var award: WishAwardBean? = null
    /**
     * Whole days from the account's createTime to now; only used as a tracking value.
     */
    private var days = 0
    /**
     * 0 selects the goods layout and any other value selects the gold layout; taken from the award
     * price only when the award is owned, and sent to the server as "golds".
     */
    private var awardType = 0
    /**
     * Safe casts of the view backgrounds, so a non-animation drawable leaves these null and every
     * start/stop call does nothing.
     */
    private var goodsAnim: AnimationDrawable? = null
    private var goldAnim: AnimationDrawable? = null

    init {
        mBinding.onClick = this
        wishType = type
        val wishDay = UserManager.getSelf().createTime
        days = DateUtils.daysBetween(wishDay, System.currentTimeMillis())

        mBinding.wishedAwardAnim?.background =
            parentView.resources.getDrawable(R.drawable.wishing_dialog_goods_anim)
        mBinding.wishedAwardToGoldAnim?.background =
            parentView.resources.getDrawable(R.drawable.wishing_dialog_goods_to_gold_anim)
        goodsAnim = mBinding.wishedAwardAnim?.background as? AnimationDrawable
        goldAnim = mBinding.wishedAwardToGoldAnim?.background as? AnimationDrawable

        if (type == TYPE_WISHED) {
            // The callback can run after the constructor has finished; failures go to
            // ExceptionToast.
            wishingWellViewModel.getWishAwardInfo({ award ->
                award?.let {
                    this.award = it
                    if (it.own) {
                        this.awardType = it.price
                        updateLayout(type)
                    }
                    // The image is loaded into both the goods and the gold views, so whichever
                    // layout is shown has it.
                    mBinding.wishedAwardIv.loadImage(it.image)
                    mBinding.wishedAwardGold01.loadImage(it.image)
                    mBinding.wishedNameTv.text = it.name
                    mBinding.wishedNameTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        when (it.level) {
                            2 -> R.drawable.award_level_boutique
                            3 -> R.drawable.award_level_rare
                            4 -> R.drawable.award_level_legend
                            else -> 0
                        },
                        0
                    )
                    mBinding.wishedContentTv.text = it.desc
                    if (type == TYPE_WISHED) {
                        trackExposure(
                            "choiceTheWishPage",
                            "getTheWishPopupExposure",
                            mutableMapOf<String, Any?>().apply {
                                // A price of 5 on an owned award reports "2"; an unowned award
                                // always reports "1".
                                put("type", if (awardType == 0) "1" else "2")
                            })
                    }
                }
            }, ExceptionToast)
        }

        // Runs before the fetch returns, so TYPE_WISHED first shows the goods layout and starts
        // the goods animation.
        updateLayout(type)
    }

    override fun dismiss() {
        super.dismiss()
        // The animations are stopped after the window is closed so they do not keep running while
        // hidden.
        goodsAnim?.stop()
        goldAnim?.stop()
    }

    override fun show2(gravity: Int, x: Int, y: Int) {
        super.show2(gravity, x, y)
        // Stores the current time in milliseconds as the last time this popup was shown.
        AppPreferences.setWishPopShowTime(Calendar.getInstance().timeInMillis)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_iv -> {
                dismiss()

                if (wishType == TYPE_WISH) {
                    trackClick(
                        "choiceTheWishPage",
                        "wishingClick",
                        mutableMapOf<String, Any?>().apply {
                            put("type", "1")
                        }
                    )
                }
            }

            R.id.wish_btn_tv -> {
                dismiss()
                // The context is null-checked, so a detached view skips the navigation but still
                // tracks the click.
                parentView.context?.startActivity(
                    Intent(
                        parentView.context,
                        WishingWellActivity::class.java
                    )
                )
                trackClick(
                    "choiceTheWishPage",
                    "wishingClick",
                    mutableMapOf<String, Any?>().apply {
                        put("type", "2")
                    }
                )
            }

            // The popup stays open until the claim succeeds, so a failed claim leaves it visible
            // and shows a toast.
            R.id.wished_btn_tv, R.id.wished_gold_btn_tv -> {
                mainViewModel.getTaskClaim(
                    "WISH",
                    Gson().toJson(mutableMapOf<String, Any>().apply {
                        // The payload holds the formatted account creation date and the awardType
                        // used for the layout.
                        put("registerTime", DateUtils.formatDate(UserManager.getSelf().createTime))
                        put("golds", awardType)
                    }),
                    { rewards ->
                        dismiss()

                        mainViewModel.loadMainTips()
                        parentView.context?.startActivity(
                            Intent(
                                parentView.context,
                                WishingWellActivity::class.java
                            )
                        )
                        // Counts the returned days only when the reward's wishKey matches the
                        // shown award's key; for example, a matching key with days 3 tracks "3"
                        // and a different key tracks "0".
                        val wishTimes: Int = if (rewards?.wishKey == award?.key) {
                            rewards?.days ?: 0
                        } else {
                            0
                        }
                        trackResult(
                            "choiceTheWishPage",
                            "getTheWishFinished",
                            mutableMapOf<String, Any>().apply {
                                put(
                                    "type",
                                    if (awardType == 0) "1" else "2"
                                )
                                put("costumeId", award?.key ?: "")
                                put("manyTimes", wishTimes.toString())
                                put("days", this@WishParadisePopWindow.days.toString())
                            }
                        )
                    }, {
                        // Only ApiException is shown; its null message falls back to the get_fail
                        // string.
                        if (it is ApiException) {
                            ToastUtils.show(
                                it.message ?: parentView.resources.getString(R.string.get_fail)
                            )
                        }
                    })
            }
        }
    }

    /**
     * The corner radius is read on each call and applied to whichever background image becomes
     * visible.
     */
    private fun updateLayout(type: Int) {
        val corner = parentView.rootView.resources.getDimensionPixelSize(
            R.dimen.wish_dialog_bg_corner
        )
        // A type other than the two constants leaves every view as it was.
        when (type) {
            TYPE_WISH -> {
                mBinding.toWishParent.visibility = View.VISIBLE
                mBinding.wishedParent.visibility = View.GONE
                mBinding.wishedGoldParent.visibility = View.GONE
                mBinding.wishBgIv.loadRoundedImage(R.drawable.wish_dialog_bg, radius = corner)
                mBinding.wishAnim.loadGif(
                    R.drawable.wish_dialog_animation
                )
            }

            TYPE_WISHED -> {
                mBinding.toWishParent.visibility = View.GONE
                // awardType 0 shows the goods award, otherwise the gold award
                if (awardType == 0) {
                    mBinding.wishedParent.visibility = View.VISIBLE
                    mBinding.wishedGoldParent.visibility = View.GONE
                    mBinding.wishedBgIv.loadRoundedImage(
                        R.drawable.wish_dialog_award_bg,
                        radius = corner
                    )
                    // Only one animation runs at a time; the other one is stopped so a
                    // gold-to-goods switch does not leave it playing.
                    goodsAnim?.start()
                    goldAnim?.stop()
                } else {
                    // Mirror of the goods branch: the gold animation starts and the goods
                    // animation stops.
                    goodsAnim?.stop()
                    goldAnim?.start()

                    mBinding.wishedParent.visibility = View.GONE
                    mBinding.wishedGoldParent.visibility = View.VISIBLE
                    mBinding.wishedGoldBgIv.loadRoundedImage(
                        R.drawable.wish_dialog_award_bg,
                        radius = corner
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Values for the type constructor argument, stored in wishType and passed to updateLayout.
         */
        const val TYPE_WISH = 0
        const val TYPE_WISHED = 1
    }
}
