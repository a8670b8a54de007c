/*
 * Screen where the user picks one award from a three-column grid, confirms a wish for it, and then
 * sees either the wished award or an end notice. Main tips requested in onCreate set the starting
 * state. The award list fills the adapter, and a tap on an item runs markChosenAward, applyState
 * and showAward. applyState drives every panel from the state constants, and the same state field
 * gates the wish button in onClick. Countdown timers are kept in timers under their view's
 * hashCode, remove themselves when they finish, and are cancelled in onDestroy.
 */
package com.drarivio.pati.ui.home.wish

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.WishingWellLayoutBinding
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.WishAwardBean
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils
import com.drarivio.pati.util.ToastUtils

/**
 * Description: 许愿池
 */
class WishingWellActivity : BaseStatsActivity<WishingWellLayoutBinding>(), View.OnClickListener {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_SELECTING = 1
        const val STATE_OWNED = 2
        const val STATE_WISHED = 3
        const val STATE_ENDED = 4
        private const val TAG = "WishingWellActivity"
    }

    private var layoutManager: GridLayoutManager? = null
    private var adapter: WishingWellAdapter? = null
    private var selectedAward: WishAwardBean? = null
    /**
     * Whole days from account creation to now, set in setupViews. It is public because
     * WishCountdownTimer reads it to build its title.
     */
    var currentDay = 0
    private var state = 0
    private var awards: MutableList<WishAwardBean> = mutableListOf()
    /**
     * Holds at most one running timer per TextView, keyed by view.hashCode(). It is public so a
     * WishCountdownTimer can remove its own entry when it finishes.
     */
    var timers: SparseArray<CountDownTimer> = SparseArray()
    /**
     * Stays true until loadWishAwardList finds an award that is not owned, so until then onClick
     * treats every award as already owned.
     */
    private var allOwned = true

    override fun initPageNameAndReferPageName() {
        pageName = "choiceTheWishPage"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbarBack -> finish()
            // Closes the page and records the button click with type 2.
            R.id.wished_award_tv -> {
                finish()
                val parames = mutableMapOf<String, String>()
                parames["type"] = "2"
                EventTracker.trackEvent(pageName, "beWishBTNClick", parames)
            }
            R.id.wished_goods_btn_tv -> {
                // IDLE (nothing chosen yet) and SELECTING with an owned award show a toast and
                // return before any tracking happens; every other state falls through to the wish
                // flow.
                when (state) {
                    STATE_IDLE -> {
                        ToastUtils.show("快去选择礼物吧")
                        return
                    }
                    STATE_SELECTING -> {
                        if (selectedAward?.own == true) {
                            ToastUtils.show("你已拥有该物品，需要重新选择哦")
                            return
                        }
                    }
                }
                val parames = mutableMapOf<String, String>()
                // If every award is owned, the button just closes the page (tracked as type 3).
                // Otherwise it opens a confirmation dialog (tracked as type 1).
                if (allOwned) {
                    finish()
                    parames["type"] = "3"
                } else {
                    parames["type"] = "1"
                    val dialogData = mutableMapOf<String, String>()
                    AlertDialogBuilder(this)
                            .setMessage(
                                    SpannableString(String.format(resources.getString(R.string
                                            .wish_page_wish_confirm), selectedAward?.name)).apply {
                                        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.baseBtnBackground))
                                        // Colours the characters from offset 2 for the length of
                                        // the name. For example, a three-letter name gets a span
                                        // from 2 to 5. This only lines up with the name when the
                                        // formatted template places it at offset 2.
                                        setSpan(colorSpan,
                                                2,
                                                selectedAward?.name?.length!! + 2,
                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                            )
                            .setPositiveButton(resources.getString(R.string.confirm)) { dialog, _ ->
                                dialog.dismiss()
                                // Sends the WISH task with a JSON body holding the award id, the
                                // formatted registration date and the award key. On success the
                                // screen switches to STATE_WISHED; failures go to
                                // WishTaskErrorHandler.
                                mainViewModel.doTaskV1("WISH",
                                        Gson().toJson(mutableMapOf<String, Any?>().apply {
                                            put("id", selectedAward?.id)
                                            put("registerTime", DateUtils.formatDate(UserManager.getSelf().createTime))
                                            put("wishKey", selectedAward?.key)
                                        }),
                                        {
                                            applyState(STATE_WISHED)
                                        }, WishTaskErrorHandler)

                                // Both dialog buttons log wishMakeSureBTNClick, with type 2 for
                                // confirm and type 1 for reselect. The confirm event is logged as
                                // soon as the request is sent, not after it succeeds.
                                dialogData["type"] = "2"
                                dialogData["costumeId"] = selectedAward?.key ?: ""
                                dialogData["days"] = currentDay.toString()
                                EventTracker.trackEvent(pageName, "wishMakeSureBTNClick", dialogData)
                            }
                            .setNegativeButton(resources.getString(R.string.again_select)) { dialog, _ ->
                                dialog.dismiss()

                                dialogData["type"] = "1"
                                dialogData["costumeId"] = selectedAward?.key ?: ""
                                dialogData["days"] = currentDay.toString()
                                EventTracker.trackEvent(pageName, "wishMakeSureBTNClick", dialogData)
                            }.show()

                }
                // Runs for both the owned and the dialog branches, but not for the early returns
                // above.
                EventTracker.trackEvent(pageName, "beWishBTNClick", parames)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any content view is attached, so it comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Binds this activity as the layout's click handler, so button clicks reach onClick.
        mBinding.click = this
        // The result arrives through the mainTips observer registered in setupViews.
        mainViewModel.loadMainTips()
        setupViews()
    }

    private fun setupViews() {
        currentDay = DateUtils.daysBetween(UserManager.getSelf().createTime, System.currentTimeMillis())

        mainViewModel.mainTips.observe(this, Observer {
            it?.let { tips ->
                when {
                    tips.hasWish -> {
                        loadWishAwardList()
                        // loadWishAwardList may later switch to STATE_OWNED from its callback.
                        state = STATE_IDLE
                    }
                    currentDay >= 7 -> state = STATE_ENDED
                    !tips.hasWishAwardToClaim -> {
                        loadWishAwardInfo()
                        state = STATE_WISHED
                    }
                }
                applyState(state)

            }
        })

        // Uses visibility as it is when setupViews runs. A panel that applyState makes visible
        // later gets no countdown from here.
        if (mBinding.titleHint.visibility == View.VISIBLE) {
            startCountdown(DateUtils.getCountdownMillis(), mBinding.titleHint, 0)
        }
        if (mBinding.wishedAwardContent.visibility == View.VISIBLE) {
            startCountdown(DateUtils.getCountdownMillis(), mBinding.wishedAwardContent, STATE_WISHED)
        }

        layoutManager = GridLayoutManager(mBinding.root.context, 3)
        mBinding.recycler.layoutManager = layoutManager
        mBinding.recycler.disableAnimations()
        adapter = WishingWellAdapter(object : ItemClickListener<WishAwardBean> {
            override fun onItemClick(
                    view: View,
                    position: Int,
                    data: WishAwardBean
            ) {
                when (view.id) {
                    // Only a tap on the item background selects it. The award is stored first
                    // because applyState and a later onClick depend on selectedAward.
                    R.id.wish_item_bg -> {
                        selectedAward = data
                        markChosenAward(position)
                        applyState(STATE_SELECTING)
                        showAward(data)
                    }
                }
            }
        })
        mBinding.recycler.adapter = adapter
    }

    private fun loadWishAwardInfo() {
        // A null result is ignored; otherwise the wished panel shows the award's image.
        wishingWellViewModel.getWishAwardInfo({
            it?.let {
                mBinding.wishedAwardImage.loadImage(it.image)
            }
        }, WishAwardErrorHandler)
    }

    private fun loadWishAwardList() {
        wishingWellViewModel.getWishAwardList({ awardList ->
            if (!awardList.isNullOrEmpty()) {
                // awards and the adapter share the same list, so the choose flags set in
                // markChosenAward change the adapter's items directly.
                awards = awardList as MutableList<WishAwardBean>
                adapter?.setData(awardList)

                // For example, own flags of true, true, false set allOwned to false, and the
                // current state is kept.
                for (awardEntity in awards) {
                    if (!awardEntity.own) {
                        allOwned = false
                    }
                }
                // The page switches to STATE_OWNED only when every award is owned. A null or empty
                // list changes nothing.
                if (allOwned) {
                    applyState(STATE_OWNED)
                }
            }
        }, WishListErrorHandler)
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            // Clears only the light-status-bar bit and keeps all other visibility flags as they
            // are.
            decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            // Below API 23 the status bar is made transparent and translucent instead.
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every pending timer so none keeps ticking against this destroyed activity, then
        // empties the registry.
        val size = timers.size()
        for (index in 0 until size) {
            val keyAt = timers.keyAt(index)
            val valueAt = timers.valueAt(index)
            valueAt?.cancel()
        }
        timers.clear()
    }

    private fun markChosenAward(position: Int) {
        // Positions outside the list are ignored, and no flag changes.
        if (position > -1 && position < awards.size) {
            //reset others
            awards.forEach {
                it.choose = false
            }
            awards[position].choose = true
            adapter?.setData(awards)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun applyState(type: Int) {
        // Stores the state before updating views, so onClick sees the new state. STATE_WISHED and
        // STATE_ENDED leave the button text and the selection panels as they were, and an unknown
        // type only updates the field.
        this.state = type
        when (type) {
            STATE_IDLE -> {
                mBinding.dataParent.visibility = View.VISIBLE
                mBinding.titleHint.visibility = View.VISIBLE
                mBinding.awardParent.visibility = View.GONE
                mBinding.wishAwardPossess.visibility = View.GONE
                mBinding.wishedGoodsBtnTv.text = getText(R.string.wish_dialog_to_wish_btn)

                mBinding.wishedAwardParent.visibility = View.GONE
            }
            STATE_SELECTING -> {
                mBinding.dataParent.visibility = View.VISIBLE
                mBinding.titleHint.visibility = View.GONE
                mBinding.wishedGoodsBtnTv.isEnabled = true
                mBinding.awardParent.visibility = View.VISIBLE
                mBinding.wishAwardPossess.visibility = View.GONE
                mBinding.wishedGoodsBtnTv.text = getText(R.string.wish_dialog_to_wish_btn)
                mBinding.wishedAwardParent.visibility = View.GONE
            }
            STATE_OWNED -> {
                mBinding.dataParent.visibility = View.VISIBLE
                mBinding.titleHint.visibility = View.GONE
                mBinding.wishedGoodsBtnTv.isEnabled = true
                mBinding.awardParent.visibility = View.GONE
                mBinding.wishAwardPossess.visibility = View.VISIBLE
                mBinding.wishedGoodsBtnTv.text = getText(R.string.wish_page_award_possess_btn)

                mBinding.wishedAwardParent.visibility = View.GONE
            }
            STATE_WISHED -> {
                mBinding.dataParent.visibility = View.GONE
                mBinding.wishedAwardParent.visibility = View.VISIBLE
                mBinding.wishedAwardContentCl.visibility = View.VISIBLE
                mBinding.wishEndHint.visibility = View.GONE
            }
            STATE_ENDED -> {
                mBinding.dataParent.visibility = View.GONE
                mBinding.wishedAwardParent.visibility = View.VISIBLE
                mBinding.wishedAwardContentCl.visibility = View.GONE
                mBinding.wishEndHint.visibility = View.VISIBLE
            }
        }
    }

    private fun showAward(data: WishAwardBean) {
        mBinding.awardImage.loadImage(data.image)
        // Also loads the image into the wished panel, so that panel already shows the chosen award
        // after a successful wish.
        mBinding.wishedAwardImage.loadImage(data.image)
        mBinding.awardName.text = data.name
        mBinding.awardName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                when (data.level) {
                    4 -> R.drawable.award_level_legend
                    3 -> R.drawable.award_level_rare
                    2 -> R.drawable.award_level_boutique
                    else -> 0
                },
                0
        )
        mBinding.awardContent.text = data.desc
    }

    private fun startCountdown(
            period: Long,
            view: TextView,
            type: Int
    ) {
        // Starts a timer only if the view has none and time remains. For example, a period of 0
        // starts nothing.
        if (timers.get(view.hashCode()) == null
                && period > 0) {
            // start() returns the timer itself, which is then stored under the view's key.
            val timer = WishCountdownTimer(type, this, view, period).start()
            timers.put(view.hashCode(), timer)
        }
    }

}
