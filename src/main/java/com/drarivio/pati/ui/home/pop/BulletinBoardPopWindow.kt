/*
 * Builds the home bulletin-board popup, which pairs a horizontal banner strip with a seven-day
 * sign-in panel: days one to six sit in a three-column grid adapter and day seven in a separate
 * card. Banner taps go to BannerClickListener, and banners that become fully visible are reported
 * once each as exposures. Signing in for the current day posts a claim through HomeViewModel.
 * Signing a missed day asks for confirmation, plays a reward ad via TaskRepository and claims it
 * in onRewardVerify, using the grid position stored in selectedPosition at click time. The window
 * registers itself as a TaskRepository listener in init and unregisters in dismiss.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopHomeBulletinBoardBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.SignBean
import com.drarivio.pati.model.SignRule
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.ui.home.pop.adapter.BulletinBoardBannerAdapter
import com.drarivio.pati.ui.home.pop.adapter.BulletinBoardSignAdapter
import com.drarivio.pati.utils.CustomGridLayoutManager
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.view.WonderDialog
import com.drarivio.pati.viewmodel.HomeViewModel
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.account.UserManager
import logging.core.Logger
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.ext.loadImage
import kotlinx.coroutines.delay
import java.util.Calendar

/**
 * 首页公告牌
 */
class BulletinBoardPopWindow(
    lifecycle: Lifecycle,
    var activity: BaseActivity,
    parent: View,
    val mBulletinBoard: List<BulletinBoardBean>?,
    val signBean: SignBean?,
    val homeViewModel: HomeViewModel,
    showNext: () -> Unit,
    action: ((Int) -> Unit)?
) : BasePopWindow<PopHomeBulletinBoardBinding>(lifecycle, parent, R.layout.pop_home_bulletin_board, showNext),
    LifecycleObserver, View.OnClickListener, BaseRewardVideoManager.RewardVideoListener {
    private val context: Context = parent.context
    private var bannerAdapter: BulletinBoardBannerAdapter? = null
    private var signAdapter: BulletinBoardSignAdapter? = null
    private var currentSign: SignRule? = null
    private var animation: AnimationDrawable? = null
    /**
     * Filled in init from the urgeAccount LiveData, and only when that account's uid matches the
     * current user.
     */
    private var deposit = 0 // 钱包余额
    private var reissueCost = 0 // 补签消耗
    /**
     * Banner ids already reported as exposures, so a banner is reported at most once while this
     * window lives.
     */
    private val shownIds = arrayListOf<Int>()
    /**
     * Grid position of the last tapped sign-in cell, or -1 until a tap; onRewardVerify reads it
     * after the ad to find the missed day.
     */
    private var selectedPosition = -1
    /**
     * 0 or 1 from UserManager.isSevenDayMode(); it is passed to the grid adapter and chooses the
     * day-seven card's label.
     */
    private var dayMode = 0
    private val margin = parent.resources.getDimensionPixelSize(R.dimen.dp_11)
    private val dp1 = parent.resources.getDimensionPixelSize(R.dimen.dp_1)
    private val dp15 = parent.resources.getDimensionPixelSize(R.dimen.dp_15)
    private val bannerItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Pads the outer edges by half of the screen width left after subtracting 0.285 of
                // the screen height (0.38 × 0.75); e.g. a 1080×2340 px screen gives (1080 − 666.9)
                // / 2 = 206 px.
                val space =
                    ((parent.context.resources.displayMetrics.widthPixels - parent.context.resources.displayMetrics.heightPixels * 0.38 * 0.75) / 2).toInt()
                if (position == 0) {
                    outRect.left = space
                } else {
                    outRect.left = margin
                }
                // The last index comes from mBulletinBoard's size, which equals the size of the
                // reversed adapter list, so only the final item gets the right padding.
                if (position == ((mBulletinBoard?.size ?: 0) - 1)) {
                    outRect.right = space
                } else {
                    outRect.right = 0
                }
            }
        }

    private val signItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                outRect.top = 0
                outRect.bottom = 0
                // Negative halves let neighbouring cells overlap horizontally; with integer
                // division, dp1 = 3 gives −1 on each side.
                outRect.left = -dp1 / 2
                outRect.right = -dp1 / 2
                // Positions 3 to 5 form the second row of the three-column grid, and they are
                // pulled up by one dp so the two rows overlap as well.
                if (position in 3..5) {
                    outRect.top = -dp1
                }

            }
        }

    private val signClickListener = object : ItemClickListener<SignRule> {
        override fun onItemClick(view: View, position: Int, data: SignRule) {
            Logger.debug("签到点击: $data")
            selectedPosition = position
            if (signBean?.id == null) return
            if (view.id == R.id.item_sign_cl) {
                // A cell whose day equals signDays is today's and is claimed at once; any other
                // cell is a missed day, which goes through the confirm dialog and then to
                // claimSign with isCurrentDaySignIn false, which plays a reward ad.
                if (signBean.signDays == data.days) {
                    claimSign(data, position)
                } else {
                    WonderDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(R.string.dialog_sign_retroactive_title)
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            claimSign(data, position, false)
                        }
                        .show()
                    // The exposure is reported as soon as the dialog is shown, before the user
                    // answers it.
                    EventTracker.trackExposure(
                        "homePage",
                        "rewardVideoPopupShow",
                        mapOf("id" to UserManager.getUserId().toString(), "type" to 3)
                    )
                }
            }
        }
    }

    /**
     * A current-day sign-in is claimed through getTaskClaim with the rule's days, key and golds
     * sent as JSON. A missed day only hides the gold animation and shows the SIGN_IN_7TH reward
     * ad; its claim then happens in onRewardVerify.
     */
    private fun claimSign(data: SignRule, position: Int, isCurrentDaySignIn: Boolean = true) {
        if (isCurrentDaySignIn) {
            val params = mapOf(
                "signDays" to data.days,
                "key" to data.key,
                "golds" to data.golds,
                "isCurrentDaySignIn" to isCurrentDaySignIn
            )
            val jsonParams = Gson().toJson(params)
            homeViewModel.getTaskClaim(
                "WEEK_SIGN_IN",
                jsonParams,
                { result ->
                    if (result != null) {
                        // Positions 0 to 5 are grid items, changed in the adapter's own list and
                        // animated there; position 6 is the day-seven card, which onClick passes
                        // in, and it is rebound with the start-animation flag.
                        if (position in 0..5) {
                            signAdapter?.getItems()?.let {
                                it[position].status = 3
                                signAdapter?.updateSignAnim(true, position)
                                showRewardFeedback(result, data.type)
                            }
                        } else if (position == 6) {
                            data.status = 3
                            bindSevenDay(data, true)
                            showRewardFeedback(result, data.type)
                        }
                        homeViewModel.loadUrgeAccount()
                        homeViewModel.loadMainTips()
                        EventTracker.trackEvent(
                            "homePage", "7DaysSignIn", mapOf(
                                "days" to data.days.toString()
                            )
                        )
                    }
                }, {
                    // On failure only a network-error toast appears, and no cell changes.
                    ToastUtils.show(R.string.network_error)
                })
            return
        }
        mBinding.goldAnimation.visibility = View.GONE
        TaskRepository.showRewardAd(activity, TaskType.SIGN_IN_7TH)
    }

    private val bannerClickListener = BannerClickListener(action, this)

    init {
        // dayMode must be set before setupSign, which hands it to the grid adapter and, through
        // bindSevenDay, to the card label.
        dayMode = if (UserManager.isSevenDayMode()) 1 else 0
        popupWindow?.setBackgroundDrawable(ContextCompat.getDrawable(parent.context, R.color.black_alpha80))
        mBinding.onClick = this
        mBinding.signLayout.setOnClick(this)
        Logger.debug("signBean :  $signBean")
        Logger.debug("bulletinBoard :  $mBulletinBoard")
        requestMain {
            homeViewModel.urgeAccount.value?.let {
                if (it.uid == UserManager.getUserId()) {
                    deposit = it.deposit
                }
            }
        }
        setupBanner()
        setupSign()
        val taskRepo = TaskRepository
        // Registering here lets the reward-ad callbacks below reach this window, and dismiss
        // removes it again. The ad is preloaded so that a missed-day sign-in can show it.
        taskRepo.addListener(this)
        if (!taskRepo.isLoaded()) {
            taskRepo.loadAd(TaskType.SIGN_IN_7TH)
        }
    }

    /**
     * Maps a banner to the string parameters used for click and exposure reports. Type maps 2→2,
     * 3→4, 4→1 and 6→6, and anything else to −1. mode is toPage only for type 4, and value is
     * toPage only for types 2 and 3; otherwise each is "0". E.g. toPageType 4 with toPage "5" at
     * position 2 gives type=1, mode=5, value=0, number=2.
     */
    internal fun buildBannerParams(data: BulletinBoardBean, position: Int): Map<String, String> {
        val type = when (data.toPageType) {
            2 -> 2
            3 -> 4
            4 -> 1
            6 -> 6
            else -> -1
        }.toString()

        val mode = if (data.toPageType == 4) data.toPage else 0
        val value = when (data.toPageType) {
            2 -> data.toPage
            3 -> data.toPage
            else -> 0
        }.toString()
        return mapOf("type" to type, "mode" to mode.toString(), "value" to value, "number" to position.toString())
    }

    private fun setupBanner() {
        mBinding.bannerRv.layoutManager = CustomLinearLayoutManager(mBinding.root.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        mBinding.bannerRv.addItemDecoration(bannerItemDecoration)
        bannerAdapter = BulletinBoardBannerAdapter(bannerClickListener).also {
            mBinding.bannerRv.adapter = it
            // The adapter holds the list reversed, and the scroll below to the last index brings
            // the original first banner into view; e.g. [A, B, C] becomes [C, B, A], and position
            // 2 shows A.
            it.setData(mBulletinBoard?.reversed())
        }
        mBinding.bannerRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Exposures are counted only when scrolling settles, not while the list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleBanners()
                }
            }
        })
        // The delayed first report gives the list time to lay out and apply the initial scroll, so
        // the finders return real positions.
        requestIo {
            delay(100)
            reportVisibleBanners()
        }
        mBulletinBoard?.let {
            if (it.isNotEmpty()) {
                mBinding.bannerRv.scrollToPosition(it.size - 1)
            }
        }
    }

    /**
     * 这里用于独立处理第7天
     */
    private fun bindSevenDay(sevenDay: SignRule?, isStartAnim: Boolean = false) {
        // The number of days the user has reached, or 0 when signBean is null.
        val signDays = signBean?.signDays ?: 0
        sevenDay?.apply {
            // The card is tappable and highlighted only when today is day seven and its status is
            // below 2.
            mBinding.signLayout.itemSignCl.isEnabled = status < 2 && signDays == 7
            mBinding.signLayout.signDaySelect.isSelected = status < 2 && signDays == 7
            mBinding.signLayout.signDayStatus01.setBackgroundResource(R.drawable.bulletin_board_select_default_bg)
            // Status 3, which a successful claim sets, shows both status overlays on any day other
            // than seven; the branch below handles status 3 on day seven.
            mBinding.signLayout.signDayStatus01.visibility = if (status == 3 && signDays != 7) View.VISIBLE else View.GONE
            mBinding.signLayout.signDayStatus02.visibility = mBinding.signLayout.signDayStatus01.visibility
            // Stops any earlier frame animation before rebinding, so a previous run does not keep
            // playing.
            animation?.stop()
            if (status == 3 && signDays == 7) {
                mBinding.signLayout.signDayStatus01.visibility = View.VISIBLE
                // Right after a claim, the frame animation plays on the first overlay with the
                // second hidden; on a plain rebind both static overlays show.
                if (isStartAnim) {
                    mBinding.signLayout.signDayStatus02.visibility = View.GONE
                    mBinding.signLayout.signDayStatus01.setBackgroundResource(R.drawable.bulletin_sign_seven_item_anim)
                    animation = mBinding.signLayout.signDayStatus01.background as? AnimationDrawable
                    animation?.start()
                } else {
                    mBinding.signLayout.signDayStatus02.visibility = View.VISIBLE
                    mBinding.signLayout.signDayStatus01.setBackgroundResource(R.drawable.bulletin_board_select_default_bg)
                }
            }
            var levelRes = 0
            var bgRes = R.drawable.bulletin_board_default_bg
            var colorRes = R.color.light_blue
            // Levels other than 2, 3 and 4 keep the default background and colour and a label
            // resource of 0, which clears the label background.
            when (level) {
                2 -> {
                    levelRes = R.drawable.award_level_boutique
                    bgRes = R.drawable.goods_green_gradient_bg
                    colorRes = R.color.green
                }

                3 -> {
                    levelRes = R.drawable.award_level_rare
                    bgRes = R.drawable.goods_pink_gradient_bg
                    colorRes = R.color.pink
                }

                4 -> {
                    levelRes = R.drawable.award_level_legend
                    bgRes = R.drawable.goods_yellow_gradient_bg
                    colorRes = R.color.yellow
                }
            }
            mBinding.signLayout.signLabel.setBackgroundResource(levelRes)
            mBinding.signLayout.signDayBg.loadImage(bgRes, cornerRadius = dp15)
            mBinding.signLayout.signDayIv.loadImage(icon, cornerRadius = dp15)
            mBinding.signLayout.signAwardName.setTextColor(ContextCompat.getColor(context, colorRes))
            when (type) {
                "GOLD" -> {
                    mBinding.signLayout.signAwardName.text = "$golds 金币"
                }

                "MATERIAL" -> {
                    mBinding.signLayout.signAwardName.text = name
                }
            }
            when (dayMode) {
                0 -> {
                    mBinding.signLayout.signDayNum.text = "周日"
                }

                1 -> {
                    mBinding.signLayout.signDayNum.text = "七日"
                }
            }
        }
    }

    private fun setupSign() {
        mBinding.goldAnimation.visibility = View.GONE
        reissueCost = signBean?.reissueSignInCost ?: 0
        mBinding.signRv.layoutManager = CustomGridLayoutManager(mBinding.root.context, 3).apply {
            setScrollEnabled(false)
        }
        mBinding.signRv.addItemDecoration(signItemDecoration)
        // The grid adapter gets every rule except day seven, so its six positions hold the other
        // days in rule order; day seven goes to the separate card.
        signAdapter = BulletinBoardSignAdapter(signBean?.signDays ?: 0, dayMode, false, signClickListener).also {
            mBinding.signRv.adapter = it
            it.setData(signBean?.rule?.filter { sign -> sign.days != 7 })
        }
        // The first rule with days == 7 becomes currentSign, which a tap on the card later claims.
        currentSign = signBean?.rule?.filter { it.days == 7 }?.get(0)
        bindSevenDay(currentSign)
    }

    /**
     * 跳转QQ群
     * @param key 从接口获取
     */
    internal fun openQqGroup(key: String = "YOUR_QQ_GROUP_KEY"): Boolean {
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D${key}")
        return try {
            mBinding.root.context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun reportVisibleBanners() {
        // Only fully visible banners count. Positions index the reversed adapter list, and either
        // finder returns -1 when no item is fully shown.
        val layoutManager = mBinding.bannerRv.layoutManager as? CustomLinearLayoutManager ?: return
        val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstPos > lastPos) return
        val currentList = bannerAdapter?.getItems() ?: return
        if (firstPos > currentList.size) return
        if (lastPos > currentList.size) return
        for (index in firstPos..lastPos) {
            if (index == -1) return
            val bannerId = currentList[index].id
            if (shownIds.contains(bannerId)) return
            shownIds.add(bannerId)
            // Each new exposure carries the same parameters as a click report, with the adapter
            // index as its number.
            EventTracker.trackExposure(
                "homePage",
                "posterJumpExposure", buildBannerParams(currentList[index], index)
            )
        }
    }

    private fun showRewardFeedback(data: InviterRewards, type: String) {
        // signSuccess runs for every reward type, before the feedback for that type.
        homeViewModel.signSuccess()
        when (type) {
            "GOLD" -> {
                // For GOLD, the frame animation on the gold view's background is made visible and
                // restarted from its first frame.
                mBinding.goldAnimation.visibility = View.VISIBLE
                (mBinding.goldAnimation.background as AnimationDrawable).let {
                    it.setVisible(true, true)
                    it.start()
                }
            }

            "MATERIAL" -> {
                // MATERIAL rewards open an award dialog showing the claim result.
                BulletinBoardAwardDialog(context, data).show()
            }
        }
    }

    /**
     * Besides closing, stops both sign animations and unregisters from TaskRepository, so reward
     * callbacks no longer reach a closed window.
     */
    override fun dismiss() {
        super.dismiss()
        animation?.stop()
        signAdapter?.stopSignAnim()
        TaskRepository.removeListener(this)
    }

    override fun show2(gravity: Int, x: Int, y: Int) {
        super.show2(gravity, x, y)
        // Each show stores the current time in AppPreferences as the bulletin board's last show
        // time.
        AppPreferences.setBulletinBoardShowTime(Calendar.getInstance().timeInMillis)
    }

    /**
     * After a SIGN_IN_7TH ad closes, another one is loaded so the next missed-day sign-in has one
     * ready.
     */
    override fun onAdClose(entrance: TaskType) {
        if (entrance == TaskType.SIGN_IN_7TH) {
            TaskRepository.loadAd(TaskType.SIGN_IN_7TH)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.to_person_close_iv -> {
                dismiss()
            }

            R.id.qq_group_tv -> {
                // qqGroupInfo is read on the main thread; nothing opens and nothing is tracked
                // until it holds a value.
                requestMain {
                    homeViewModel.qqGroupInfo.value?.let {
                        openQqGroup(it.key)
                        EventTracker.trackEvent(
                            "homePage",
                            "joinQqGroupClick",
                            mapOf("groupId" to it.key)
                        )
                    }
                }
            }

            R.id.sign_layout -> {
                // The day-seven card always claims as position 6 and as a current-day sign-in,
                // which is the branch in claimSign that rebinds the card.
                currentSign?.let { claimSign(it, 6) }
            }

            else -> {}
        }
    }

    override fun loadCompleted(entrance: TaskType) {

    }

    override fun loadFail(entrance: TaskType) {
    }

    override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        // Ignores other entrances, then claims the missed day at selectedPosition in the grid with
        // isCurrentDaySignIn false. A result marks that day status 3 and animates it; a null
        // result shows a network-error toast.
        requestMain {
            if (entrance != TaskType.SIGN_IN_7TH) return@requestMain
            val sign = signAdapter?.getItems()?.get(selectedPosition) ?: return@requestMain
            val params = mapOf(
                "signDays" to sign.days,
                "key" to sign.key,
                "golds" to sign.golds,
                "isCurrentDaySignIn" to false
            )
            TaskRepository.claimVideoReward(entrance.code, Gson().toJson(params))?.claimResult?.let {
                sign.status = 3
                signAdapter?.updateSignAnim(true, selectedPosition)
                showRewardFeedback(it, sign.type)
            } ?: ToastUtils.show(R.string.network_error)
        }
    }

    override fun playCompleted(entrance: TaskType) {
    }

    override fun playFail(entrance: TaskType) {
    }

    companion object {
        /**
         * Sentinel sent to the page-action callback to mean close; page numbers from banner type 4
         * arrive on the same callback.
         */
        const val ACTION_CLOSE = -999
    }
}
