/*
 * Runs the home screen: a four-page ViewPager whose page follows homeViewModel's tab position, a
 * top indicator and a bottom bar fed by LiveData observers set up in initBinding and
 * observeViewModel, and one onClick that dispatches taps on bound views by id. The startup popups
 * form a chain in which a step's dismiss callback or empty result calls the next: onSelfUpdate
 * triggers refreshAfterGuide, then the invite box or checkAbnormalExit, then the back-to-room
 * dialog or checkInviteAndShow, then checkUpgrade and showUpgradeDialog, with showYouthOrUserPopup
 * ending in the clipboard check. The reward-video entrance is driven by TaskRepository listener
 * callbacks, registered in initData and removed in onDestroyView, together with the one-second
 * ticker in runRewardVideoTimer. The resumed flag decides whether an expired countdown shows the
 * entrance at once or on the next onResume.
 */
package com.drarivio.pati.ui.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.marginBottom
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.applog.AppLog
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.config.ShareDanceConfig
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.databinding.FragmentHomeLayoutBinding
import com.drarivio.pati.databinding.SurpriseBoxLuckTipsBinding
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.event.LoadProgressEvent
import com.drarivio.pati.event.TabSelectEvent
import com.drarivio.pati.common.EventTracker
import app.common.core.ext.gone
import app.common.core.ext.visible
import com.drarivio.pati.ext.ViewUtils.ViewSwitcherFactory
import com.drarivio.pati.ext.loadGif
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.ext.loadSwitcherImage
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.FriendPlayBean
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.MessageMore
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.UpgradeCheckBean
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.ui.webview.BrowserActivity
import com.drarivio.pati.page.profile.AvatarFileHelper
import com.drarivio.pati.page.profile.video.handler.RewardCallback
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.setting.AppSettings
import com.drarivio.pati.model.PageType
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.contacts.ContactsActivity
import com.drarivio.pati.ui.home.createroom.CreateChatRoomActivity
import com.drarivio.pati.ui.home.friend.FriendsSearchActivity
import com.drarivio.pati.ui.home.friend.MessageMoreAdapter
import com.drarivio.pati.ui.home.party.adapter.HomeFriendPlayAdapter
import com.drarivio.pati.ui.home.party.decoration.HomeFriendPlayDecoration
import com.drarivio.pati.ui.home.pop.InviteBoxPopWindow
import com.drarivio.pati.ui.home.pop.RewardVideoPopWindow
import com.drarivio.pati.ui.home.pop.TeenagerModelHintPopWindow
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.ui.home.pop.VideoBoxPop
import com.drarivio.pati.ui.home.pop.WishParadisePopWindow
import com.drarivio.pati.ui.share.CardShareDialog
import com.drarivio.pati.ui.wallet.WalletActivity
import com.drarivio.pati.util.DateUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.UrlUtils
import com.drarivio.pati.util.app.LogoutHelper
import com.drarivio.pati.viewmodel.HomeViewModel
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.view.BackToChatRoomDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import logging.core.Logger

@PageTrack
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeLayoutBinding>(),
    View.OnClickListener, ViewPager.OnPageChangeListener, BaseRewardVideoManager.RewardVideoListener {
    /**
     * Read from the system config in initBinding and passed to BrowserActivity when the dance
     * entrance is tapped; it stays null when no config is stored.
     */
    private var shareDanceConfig: ShareDanceConfig? = null
    /**
     * Exposed to other classes through the companion's getRewardCallback.
     */
    internal var rewardCallback: RewardCallback? = null
    /**
     * Taken from the navigation argument sourcePage in initBinding.
     */
    private var fromPage: String? = null
    private var lastRefreshTime = 0L
    /**
     * Ticker channel of the running reward-video countdown; runRewardVideoTimer cancels the
     * previous one before creating a new one, and playCompleted and onDestroyView cancel it too.
     */
    private var rewardVideoJob: ReceiveChannel<Unit>? = null
    /**
     * Cancelled together with rewardVideoJob when a HOME video completes and when the view is
     * destroyed.
     */
    internal var playJob: ReceiveChannel<Unit>? = null
    /**
     * Set when the countdown expires while the fragment is paused, so onResume can show the
     * entrance then; showRewardVideoEntrance clears it.
     */
    private var showRewardVideoIcon = false
    /**
     * Makes the youthModelState event fire at most once per fragment instance, on the first
     * mainTips that has youth mode open.
     */
    private var youthGuideShow = true
    /**
     * Youth-mode switch from the system config; while it is off the teenager hint popup never
     * shows.
     */
    private var youthModeSwitch = false
    /**
     * One-shot guard for refreshAfterGuide: onSelfUpdate clears it before scheduling the refresh,
     * so later user updates do not schedule it again; onDestroy sets it back to true.
     */
    private var pendingRefresh = true
    private var friendPlayAdapter: HomeFriendPlayAdapter? = null
    /**
     * Created on the first showMessageMore call and reused afterwards.
     */
    private var messageMorePopup: PopupWindow? = null
    /**
     * Current user; starts from UserManager and is replaced on every selfLiveData emission in
     * onSelfUpdate.
     */
    var self: Self = UserManager.getSelf()
    private var lastTimeout = 0
    /**
     * Number of one-second ticks before the entrance is enabled; 600 until runRewardVideoTimer
     * reads the configured duration.
     */
    private var rewardVideoDuration = 600

    /**
     * The reward popup is given rewardVideoTotalSec minus rewardVideoWatchedSec as its remaining
     * seconds, e.g. 30 − 12 = 18.
     */
    internal val rewardVideoTotalSec = 30
    internal var rewardVideoWatchedSec = 0
    /**
     * Ticks counted by runRewardVideoTimer; reset to 0 on expiry, when the HOME ad is opened and
     * when a HOME video completes, and saved to preferences in onPause. It is not reset when the
     * timer starts, so a restarted countdown continues from the current count.
     */
    internal var rewardVideoElapsed = 0
    internal var restartRewardVideoTimer = false
    private var rewardPopupEnabled = true
    /**
     * Cleared when the invite reward claim succeeds.
     */
    private var inviteClaimPending = false
    /**
     * Time of the last back press that showed the exit toast.
     */
    private var lastBackPressTime = 0L
    /**
     * Whether youth mode is on, copied from mainTips; the teenager hint is skipped while it is
     * true.
     */
    private var youthModeOpen = false

    /**
     * Only the first mFriendPlay emission decides whether the friend-play panel opens; onDestroy
     * resets it.
     */
    private var friendPlayFirstLoad = true
    /**
     * The first onResume skips the clipboard check; later resumes run it.
     */
    private var firstResume = true

    /**
     * Scoped to the host activity, so the same HomeViewModel instance is shared with the
     * activity's other fragments.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    val args: HomeFragmentArgs by navArgs()

    /**
     * Whole days since the account's createTime, recomputed in onSelfUpdate.
     */
    private var accountAgeDays = 0

    /**
     * True between onResume and onPause; read when the countdown expires.
     */
    private var resumed = false

    init {
        // Subscribes at construction, before any view exists. Any exception while animating, such
        // as a zero total or a null current percentage, is caught by runCatching and dropped, so
        // it never reaches the subscriber's error path and the subscription keeps receiving later
        // events.
        addDisposable(
            EventBus.toObservable(LoadProgressEvent::class.java)
                .subscribe({ runCatching { updatePercentageAnimate(it) }.onFailure(::ignoreError) }, this::ignoreError)
        )
    }

    /**
     * Joins the tapped friend's room with source FRIEND_PLAY, then reports the join through
     * FriendPlayTracker.
     */
    private val friendPlayClickListener = object : ItemClickListener<FriendPlayBean> {
        override fun onItemClick(view: View, position: Int, data: FriendPlayBean) {
            queryAndJoinChatRoom(
                view,
                data.roomId,
                PageType.FRIEND_PLAY,
                UpdatePopWindow.PopSource.OTHER
            )
            FriendPlayTracker.trackJoin(pageName, data)
        }
    }

    /**
     * Handles the two rows built in showMessageMore: id 1 opens friend search, id 2 copies a share
     * text made from the user's name and uid to the clipboard and opens the share card dialog;
     * other ids do nothing. The popup is dismissed after any row.
     */
    private val mMessageMoreClick = object : ItemClickListener<MessageMore> {
        override fun onItemClick(view: View, position: Int, data: MessageMore) {
            when (data.id) {
                1 -> {
                    startActivity(Intent(context, FriendsSearchActivity::class.java).putExtras(bundleOf()))
                    EventTracker.trackClick(pageName, "searchFriendsClick")
                }
                2 -> {
                    self.let {
                        val msg =
                            resources.getString(R.string.friends_search_share_text, it.name, it.uid)
                        val cmb: ClipboardManager =
                            baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText(null, msg))
                        val cardShareDialog = CardShareDialog(baseActivity)
                        cardShareDialog.listener = ShareChannelListener(this@HomeFragment, cardShareDialog, it)
                        cardShareDialog.show()
                    }
                    EventTracker.trackClick(pageName, "shareMyCardClick")
                }
            }
            messageMorePopup?.dismiss()
        }
    }

    /**
     * Exit needs two presses within 2000 ms: a press at 10,000 ms shows the toast, one at 11,500
     * ms (gap 1,500) exits, but one at 12,500 ms (gap 2,500) only shows the toast again and
     * restarts the window.
     */
    override fun onBackPressed() {
        val cur = System.currentTimeMillis()
        if (cur - lastBackPressTime > 2000) {
            ToastUtils.show(getString(R.string.toast_logout))
            lastBackPressTime = cur
        } else {
            LogoutHelper.exit()
            activity?.finish()
        }
    }

    // 处理剪切板相关的 检测
    private fun handleClipboardChat(uid: Long?) {
        // Reads only the first clipboard item. The first regex finds the label followed by digits
        // and the second pulls the digits out, so a clip holding that label and 12345 yields id
        // 12345. The chat opens unless the id equals the given uid (a null uid always opens it),
        // and the clipboard is then emptied so the same text does not reopen the chat on the next
        // check.
        val cm = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val cp: ClipData? = cm.primaryClip
        if (cp != null && cp.itemCount > 0) {
            val cb: CharSequence? = cp.getItemAt(0).text
            if (cb != null && cb.toString().isNotEmpty()) {
                Regex("我的 ID：\\d+").find(cb.toString())?.let {
                    Regex("\\d+").find(it.value)?.let {
                        val id: Long = it.value.toLong()
                        if (uid == null || id != uid) {
                            startActivity(
                                Intent(
                                    context,
                                    ChatActivity::class.java
                                ).putExtras(
                                    bundleOf(
                                        "conversation_uid" to it.value.toLong(),
                                        "INTENT_FLAG_ACTION" to true,
                                        "fromPage" to pageName
                                    )
                                )
                            )
                            cm.setPrimaryClip(ClipData.newPlainText(null, ""))
                        }
                    }
                }
            }
        }
    }

    internal suspend fun runRewardVideoTimer() {
        // Cancels any running countdown first so two tickers never update the same counter.
        rewardVideoJob?.cancel()
        rewardVideoJob = null
        // Without a config, or once the played count reaches maxTimes, no countdown runs.
        val config = TaskRepository.getRewardVideoConfig() ?: return
        rewardVideoDuration = config.duration
        if (TaskRepository.getPlayedTimes() >= config.maxTimes) {
            return
        }
        // While no ad is loaded the entrance is disabled and the bar starts full at the configured
        // duration; with an ad ready the bar is hidden.
        if (!TaskRepository.isLoaded()) {
            binding.bottomInclude.rewardVideoParent.isEnabled = false
            binding.bottomInclude.rewardVideoGroup.visible()
            binding.bottomInclude.rewardVideoProgress.visible()
            binding.bottomInclude.rewardVideoProgress.max = config.duration
            binding.bottomInclude.rewardVideoProgress.secondaryProgress = config.duration
            binding.bottomInclude.rewardVideoProgress.progress = config.duration
        } else {
            binding.bottomInclude.rewardVideoGroup.gone()
            binding.bottomInclude.rewardVideoProgress.gone()
        }
        // Ticks once a second; the loop below suspends this coroutine until the ticker is
        // cancelled.
        rewardVideoJob = ticker(1000L)
        val ticker = rewardVideoJob ?: return
        for (tick in ticker) {
            rewardVideoElapsed++
            // the progress only counts down while the reward is not ready yet
            if (!TaskRepository.isLoaded()) {
                // Counts the bar down from its max: with a duration of 600, after 150 ticks it
                // shows 450.
                binding.bottomInclude.rewardVideoProgress.progress =
                    binding.bottomInclude.rewardVideoProgress.max - rewardVideoElapsed
            }
            // On expiry the entrance is enabled now if the fragment is resumed, or flagged for the
            // next onResume; the counter resets and cancelling the ticker ends the loop.
            if (rewardVideoElapsed >= rewardVideoDuration) {
                if (resumed) {
                    showRewardVideoEntrance()
                } else {
                    showRewardVideoIcon = true
                }
                rewardVideoElapsed = 0
                ticker.cancel()
            }
        }
    }

    private fun openHomeEntrance() {
        // Restarts the count before the HOME ad shows; nothing is shown while detached from an
        // activity.
        rewardVideoElapsed = 0
        activity?.let { TaskRepository.showRewardAd(it, TaskType.HOME) }
    }

    internal fun showInviteIfNeeded() {
        // Without a context nothing happens. A stored inviteFlag shows the invite box, whose
        // dismiss continues to checkAbnormalExit; otherwise the chain goes to checkAbnormalExit
        // directly.
        context?.let { ctx ->
            if (AppPreferences.get(ctx, "inviteFlag", false) == true) {
                showInviteBox(false)
            } else {
                view?.let { checkAbnormalExit(it) }
            }
        }
    }

    private fun loadFriendPlay() {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            homeViewModel.getFriendPlay()
        }
    }

    private fun leaveChatRoom(roomId: Long) {
        // The success and failure callbacks are empty, so the result is not reported back here.
        feedViewModel.loadLeaveChatRoom(roomId, { }, { })
    }

    private fun refreshAfterGuide() {
        // Starts loading the reward-video config in its own coroutine while the popup chain goes
        // on.
        pendingRefresh = false
        lifecycleScope.launch(RequestParams(0, "", false)) {
            RewardVideoConfigLoader()
        }
        showInviteIfNeeded()
    }

    /**
     * Launches startMatchRoom with this fragment, the room mode, the source page and the update
     * source, passing 1000L as its first argument.
     */
    internal fun enterRoomDelayed(
        roomMode: Int,
        sourcePage: PageType,
        updateSource: UpdatePopWindow.PopSource
    ) {
        val mode = if (roomMode == 0) 0 else roomMode
        lifecycleScope.launch(RequestParams(0, "", false)) {
            startMatchRoom(1000L, this@HomeFragment, mode, sourcePage, updateSource)
        }
    }

    private fun checkAbnormalExit(view: View) {
        // When not opened from an IM push, clears the launched-from-push flag and asks for the
        // last chat room: one found shows the back-to-room dialog, none goes on to the bulletin
        // board. Launches from a push skip the room query.
        if (!chatViewModel.isFromRongIMPush()) {
            AppSettings.setLaunchedFromPush(false)
            lifecycleScope.launch(RequestParams(0, "", false)) {
                val roomInfo = chatViewModel.getLastChatRoom()
                if (roomInfo != null) {
                    showBackToChatRoomDialog(view, roomInfo)
                } else {
                    checkInviteAndShow(true)
                }
            }
        } else {
            checkInviteAndShow(true)
        }
    }

    private fun showRewardVideoEntrance() {
        // Clears the pending flag and enables the entrance inside a lifecycle-scoped coroutine.
        showRewardVideoIcon = false
        EventTracker.trackExposure(pageName, "rewardVideoIconShow", mapOf("id" to UserManager.getUserId().toString()))
        lifecycleScope.launch(RequestParams(0, "", false)) {
            binding.bottomInclude.rewardVideoParent.isEnabled = true
        }
    }

    internal fun showBackToChatRoomDialog(view: View, info: ChatRoomInfo) {
        // Enter rejoins the room as a reconnect from the abnormal-exit page; exit leaves it.
        // Neither button continues the popup chain.
        BackToChatRoomDialog(baseActivity, info, object : BackToChatRoomDialog.Listener {
            override fun onEnterRoomClick(dialog: BackToChatRoomDialog) {
                dialog.dismiss()
                queryAndJoinChatRoom(
                    view,
                    info.roomId,
                    PageType.PAGE_ABNORMAL_EXIT,
                    UpdatePopWindow.PopSource.RE_CONNECT,
                    false
                )
            }

            override fun onExitRoomClick(dialog: BackToChatRoomDialog) {
                dialog.dismiss()
                leaveChatRoom(info.roomId)
            }
        }).show()
    }

    /**
     * The bulletin board shows once a day in the popup chain ([auto]), and whenever it is tapped;
     * in the chain, closing it (or its being shown today already) goes on to checkUpgrade.
     */
    internal fun checkInviteAndShow(auto: Boolean = false) {
        if (DateUtils.isToday(AppPreferences.getBulletinBoardShowTime()) && auto) {
            checkUpgrade()
        } else {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                BulletinBoardLauncher(auto)
            }
        }
    }

    private fun showInviteBox(inviterFlag: Boolean, inviterRewards: InviterRewards? = null) {
        // Returns silently without a view. The dismiss callback hides the claim button, reloads
        // the account data and continues the chain at checkAbnormalExit.
        val rootView = view ?: return
        InviteBoxPopWindow(lifecycle, rootView, inviterFlag, inviterRewards) {
            binding.indicator.homeInviteClaimBtn?.visibility = View.GONE
            homeViewModel.loadUrgeAccount()
            checkAbnormalExit(rootView.rootView)
        }.showAtLocation()
    }

    private fun updatePercentageAnimate(event: LoadProgressEvent) {
        // Integer percentage capped at 100: current 3 of total 4 gives 75, while 5 of 4 gives 125
        // and is capped to 100.
        var percentage = event.current * 100 / event.total
        if (percentage > 100) {
            percentage = 100
        }
        // Animates from the percentage currently in the view model to the new one over 1100 ms,
        // starting after 550 ms when showAnim is set.
        val animator = ValueAnimator.ofInt(homeViewModel.mPercentage.value!!, percentage).setDuration(1100L)
        val set = AnimatorSet()
        if (event.showAnim) {
            set.play(animator).after(550L)
        } else {
            set.play(animator)
        }
        // Each frame stores the final percentage and shows the animated value as text; these
        // setPercentage calls also re-run the mPercentage observer and so updatePercentageTips.
        animator.addUpdateListener {
            if (isViewAlive()) {
                homeViewModel.setPercentage(percentage)
                homeViewModel.setPercentageEnabled(event.percentageEnabled)
                binding.indicator.homePercentageValue.text = "${it.animatedValue}%"
            }
        }
        set.addListener(object : Animator.AnimatorListener {
            // Stores the final values again in case no frame ran while the view was gone.
            override fun onAnimationEnd(animation: Animator) {
                homeViewModel.setPercentage(percentage)
                homeViewModel.setPercentageEnabled(event.percentageEnabled)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        set.start()
        // The gather animation moves toward the percentage image; onDestroyView clears that
        // target.
        if (event.showAnim && isViewAlive()) {
            binding.homeFragmentRoot.setTargetView(binding.indicator.homePercentageImg).playGatherAnimation()
        }
    }

    private fun ignoreError(error: Throwable) {
    }

    /**
     * Guards callbacks that can run after the view is destroyed, since the event subscription is
     * created before the view and is not tied to it.
     */
    private fun isViewAlive() = view != null

    override fun initData() {
        pageName = "homePage"
        // Registers for ad callbacks; onDestroyView removes the listener.
        TaskRepository.addListener(this)
    }

    /**
     * Only a user with a token changes the views. The avatar comes from the local file if one
     * exists, else from randomPhoto when it is a URL, else the default drawable.
     */
    private fun onSelfUpdate(self: Self) {
        this.self = self
        if (self.token != null) {
            view?.visibility = View.VISIBLE
            val avatarPath = AvatarFileHelper.getLocalAvatarPath()
            if (!avatarPath.isNullOrEmpty()) {
                binding.bottomInclude?.personalImage?.loadImage(File(avatarPath), 0, 0, true)
            } else {
                val randomPhoto = self.randomPhoto
                if (UrlUtils.isUrl(randomPhoto)) {
                    binding.bottomInclude?.personalImage?.loadImage(randomPhoto, 0, 0, false)
                } else {
                    binding.bottomInclude?.personalImage?.loadImage(R.drawable.user_photo_default)
                }
            }
            self.pet?.let { pet ->
                binding.bottomInclude.personalPetAdoptHint.visibility = View.GONE
                activity?.let { activity ->
                    val params = RelativeLayout.LayoutParams(binding.bottomInclude.personalPetImg.layoutParams)
                    // A pet whose model is Cat, in any letter case, uses its own dimensions for
                    // the image's bottom margin and the hint's top margin.
                    if (pet.model.equals("Cat", true)) {
                        params.bottomMargin = activity.resources
                            .getDimensionPixelSize(R.dimen.home_main_pet_cat_avatar_margin_bottom)
                    } else {
                        params.bottomMargin = activity.resources
                            .getDimensionPixelSize(R.dimen.home_main_pet_avatar_margin_bottom)
                    }
                    binding.bottomInclude.personalPetImg.layoutParams = params
                }
                binding.bottomInclude.personalPetImg.loadImage(pet.image)
                binding.bottomInclude.personalPetImg.visibility = View.VISIBLE
                // The hint stays hidden once the user has closed it.
                if (AppPreferences.isPetHintClosed()) {
                    binding.bottomInclude.personalPetHint.visibility = View.GONE
                } else {
                    activity?.let { activity ->
                        val params = RelativeLayout.LayoutParams(binding.bottomInclude.personalPetHint.layoutParams)
                        if (pet.model.equals("Cat", true)) {
                            params.topMargin = activity.resources
                                .getDimensionPixelSize(R.dimen.home_main_pet_cat_hint_margin_top)
                        } else {
                            params.topMargin = activity.resources
                                .getDimensionPixelSize(R.dimen.home_main_pet_hint_margin_top)
                        }
                        binding.bottomInclude.personalPetHint.layoutParams = params
                    }
                    binding.bottomInclude.personalPetHint.visibility = View.VISIBLE
                }
            } ?: run {
                // Without a pet the adopt hint replaces the pet image.
                binding.bottomInclude.personalPetAdoptHint.visibility = View.VISIBLE
                binding.bottomInclude.personalPetImg.visibility = View.GONE
            }
            val initStatus = self.initStatus
            // initStatus 10 shows the guide mask; 2 to 9 or 20 hides it and, once per instance,
            // schedules refreshAfterGuide. For example 5 takes the second branch, while 1 or 15
            // takes neither.
            if (initStatus == 10) {
                AppPreferences.setTaskGuideShown(true)
                binding.guideTop.visibility = View.VISIBLE
                binding.guideTopLeft.visibility = View.VISIBLE
                binding.guideTopRight.visibility = View.VISIBLE
                binding.bottomInclude.guideBottom.visibility = View.VISIBLE
                EventTracker.trackExposure(pageName, "taskMaskExposure")
            } else if ((initStatus in 2..9 || initStatus == 20) && pendingRefresh) {
                binding.guideTop.visibility = View.GONE
                binding.guideTopLeft.visibility = View.GONE
                binding.guideTopRight.visibility = View.GONE
                binding.bottomInclude.guideBottom.visibility = View.GONE
                // Cleared before launching so another user update cannot schedule a second
                // refresh.
                pendingRefresh = false
                // Waits until the fragment is resumed, then 500 ms more, before starting the popup
                // chain.
                lifecycleScope.launchWhenResumed {
                    delay(500L)
                    refreshAfterGuide()
                }
            }
            accountAgeDays = DateUtils.daysBetween(self.createTime, System.currentTimeMillis())
        }
    }

    override fun loadFail(entrance: TaskType) {
        // Reports the failure with the user id and the entrance's code.
        EventTracker.trackEvent(
            "",
            "rewardVideoLoadFail",
            mapOf("id" to UserManager.getUserId().toString(), "source" to entrance.code.toString())
        )
    }

    override fun playFail(entrance: TaskType) {

    }

    /**
     * Handles only the HOME and DAY_TASK entrances. For HOME, a ready reward hides the countdown
     * and resets the bar to a scale of 30. Otherwise the entrance is disabled and a full bar is
     * shown while plays remain. The timer is then restarted. DAY_TASK reloads the balance and shows
     * the day's video award.
     */
    override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        // The success event is sent for every entrance before the branch.
        EventTracker.trackEvent("homePage", "rewardVideoPlaySuccess", mapOf("id" to UserManager.getUserId().toString()))
        if (entrance == TaskType.HOME) {
            if (TaskRepository.isLoaded()) {
                binding.bottomInclude.rewardVideoGroup.gone()
                binding.bottomInclude.rewardVideoProgress.gone()
                binding.bottomInclude.rewardVideoParent.loadImage(0)
                binding.bottomInclude.rewardVideoProgress.max = 30
                binding.bottomInclude.rewardVideoProgress.secondaryProgress = 30
                binding.bottomInclude.rewardVideoProgress.progress = 0
            } else {
                binding.bottomInclude.rewardVideoParent.isEnabled = false
                TaskRepository.getRewardVideoConfig()?.let { bean ->
                    if (TaskRepository.getPlayedTimes() < bean.maxTimes) {
                        binding.bottomInclude.rewardVideoGroup.visible()
                        binding.bottomInclude.rewardVideoProgress.visible()
                        binding.bottomInclude.rewardVideoProgress.max = bean.maxTimes
                        binding.bottomInclude.rewardVideoProgress.secondaryProgress = bean.maxTimes
                        binding.bottomInclude.rewardVideoProgress.progress = bean.maxTimes
                    } else {
                        binding.bottomInclude.rewardVideoGroup.gone()
                        binding.bottomInclude.rewardVideoProgress.gone()
                    }
                } ?: run {
                    binding.bottomInclude.rewardVideoGroup.gone()
                    binding.bottomInclude.rewardVideoProgress.gone()
                }
            }
            // Runs in its own coroutine because runRewardVideoTimer suspends in its tick loop
            // until the countdown ends.
            lifecycleScope.launch(RequestParams(0, "", false)) { RewardVideoResultAction(this@HomeFragment).execute() }
            lifecycleScope.launch(RequestParams(0, "", false)) {
                runRewardVideoTimer()
            }
        } else if (entrance == TaskType.DAY_TASK) {
            // Refreshes the balance before showing the award popup.
            lifecycleScope.launch(RequestParams(0, "", false)) {
                homeViewModel.loadUrgeAccount()
                AwardPopAction(entrance, this@HomeFragment).execute()
            }
        }
    }

    override fun onAdClose(state: TaskType) {

        // Reloads an ad of the same type after one closes so the next is ready; other types are
        // ignored.
        when (state) {
            TaskType.HOME -> {
                TaskRepository.loadAd(TaskType.HOME)
            }
            TaskType.DAY_TASK -> {
                TaskRepository.loadAd(TaskType.DAY_TASK)
            }
            else -> {
            }
        }
    }

    override fun playCompleted(entrance: TaskType) {
        // Stops both timers and resets the count; onRewardVerify starts a fresh countdown for
        // HOME.
        if (entrance == TaskType.HOME) {
            rewardVideoJob?.cancel()
            playJob?.cancel()
            rewardVideoElapsed = 0
        }
    }

    override fun loadCompleted(entrance: TaskType) {

    }

    /**
     * Binds the view model and this fragment as click handler, reads the navigation arguments and
     * prepares the pager, banner switchers and friend-play list before observeViewModel attaches
     * the observers.
     */
    override fun FragmentHomeLayoutBinding.initBinding(savedInstanceState: Bundle?) {
        binding.viewModel = homeViewModel
        UserManager.selfLiveData().observe(viewLifecycleOwner) { onSelfUpdate(it) }
        binding.lifecycleOwner = this@HomeFragment
        binding.indicator.onClick = this@HomeFragment
        binding.bottomInclude.onClick = this@HomeFragment
        (binding.indicator.homePagerIndicatorLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        title = args.dest
        fromPage = args.sourcePage
        binding.indicator.homeFmPartyTv.setOnClickListener {
        }
        // Both badges show 99 for any count above 99, the exact count for 1 to 99, and nothing
        // below 1; e.g. 150 shows 99 and 7 shows 7. INVISIBLE keeps the badge's space in the
        // layout.
        chatViewModel.unReadCount.observe(viewLifecycleOwner) {
            val count: Int = it
            if (count > 99) {
                binding.bottomInclude.unReadCount.text = "99"
                binding.bottomInclude.unReadCount.visibility = View.VISIBLE
            } else if (count > 0) {
                binding.bottomInclude.unReadCount.text = count.toString()
                binding.bottomInclude.unReadCount.visibility = View.VISIBLE
            } else {
                binding.bottomInclude.unReadCount.text = ""
                binding.bottomInclude.unReadCount.visibility = View.INVISIBLE
            }
            if (count > 99) {
                binding.indicator.chatMessageUnReadRedDot.text = "99"
                binding.indicator.chatMessageUnReadRedDot.visibility = View.VISIBLE
            } else if (count > 0) {
                binding.indicator.chatMessageUnReadRedDot.text = count.toString()
                binding.indicator.chatMessageUnReadRedDot.visibility = View.VISIBLE
            } else {
                binding.indicator.chatMessageUnReadRedDot.text = ""
                binding.indicator.chatMessageUnReadRedDot.visibility = View.INVISIBLE
            }
        }
        // With no stored config the youth switch stays off and the dance config stays null.
        AppPreferences.getSysConfig().also {
            if (it != null) {
                it.youthModeInfo?.let { info -> youthModeSwitch = info.youthModeSwitch }
                shareDanceConfig = it.shareDaceConfig
            }
        }
        // Both switchers build their views from these layouts; the banner observer fills them.
        with(binding.indicator.homeBannerIv) {
            setFactory(
                ViewSwitcherFactory(
                    this,
                    R.layout.home_party_title_spread_img
                )
            )
        }
        with(binding.indicator.homeBannerTv) {
            setFactory(
                ViewSwitcherFactory(
                    this,
                    R.layout.home_party_title_spread_content
                )
            )
        }
        // Only the current page is resumed; with four pages and an offscreen limit of 3, every
        // page stays created once loaded.
        binding.homeViewPager.adapter =
            MainPagerAdapter(
                childFragmentManager,
                androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            )
        binding.homeViewPager.setScanScroll(false)
        binding.homeViewPager.addOnPageChangeListener(this@HomeFragment)
        binding.homeViewPager.offscreenPageLimit = 3
        binding.homeViewPager.setCurrentItem(0, true)
        val layoutManager = CustomLinearLayoutManager(baseActivity, RecyclerView.VERTICAL)
        binding.bottomInclude.friendPlayRv.layoutManager = layoutManager
        binding.bottomInclude.friendPlayRv.addItemDecoration(HomeFriendPlayDecoration())
        friendPlayAdapter = HomeFriendPlayAdapter(friendPlayClickListener)
        binding.bottomInclude.friendPlayRv.adapter = friendPlayAdapter
        observeViewModel()
    }


    private fun observeViewModel() {
        // The tab position selects one bottom tab, picks the percentage image (1 surprise box, 2
        // task, otherwise none) and moves the pager; 3 selects the chat tab.
        homeViewModel.mHomeTabPosition.observe(viewLifecycleOwner, {
            with(binding.bottomInclude) {
                homePartyParent.isSelected = it != null && it == 0
                homeSurpriseBoxParent.isSelected = 1 == it
                homeChatParent.isSelected = 3 == it
                homeTaskParent.isSelected = 2 == it
            }
            binding.indicator.homePercentageImg.setBackgroundResource(
                when (it) {
                    1 -> R.drawable.surprise_box_percentage_img
                    2 -> R.drawable.task_percentage_img
                    else -> 0
                }
            )
            binding.homeViewPager.setCurrentItem(it, true)
        })

        homeViewModel.mainTips.observe(viewLifecycleOwner, {
            if (it != null) {
                // The gold animation plays when at least one mission is finished.
                if (it.finishedMissions > 0) {
                    binding.bottomInclude.taskGold.loadGif(R.drawable.task_gold_animation)
                }
                // The youth-mode state is persisted so the preference matches the latest tips.
                youthModeOpen = it.openYouthMode
                AppPreferences.setTeenagerMode(it.openYouthMode)
                if (youthGuideShow && youthModeOpen) {
                    youthGuideShow = false
                    EventTracker.trackEvent("homePage", "youthModelState")
                }
            }
        })

        homeViewModel.mPercentage.observe(viewLifecycleOwner, {
            updatePercentageTips(it)
        })

        homeViewModel.mBanner.observe(viewLifecycleOwner, {
            Timber.tag("text_tg_sytaren").d("mBanner  $it ")
            // Only the first banner is shown and reported.
            if (!it.isNullOrEmpty()) {
                binding.indicator.homeBannerTv.setText(it[0].title.toString())
                binding.indicator.homeBannerIv.loadSwitcherImage(it[0].icon)
                EventTracker.trackExposure(
                    pageName, "homeBannerExposure",
                    mapOf("position" to "0", "title" to it[0].title)
                )
            }
        })

        // The background depends on whether the list is empty. On the first emission only, the
        // panel opens when the friends switch is on and the list has entries; later emissions just
        // replace the adapter data.
        homeViewModel.mFriendPlay.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                binding.bottomInclude.friendPlayParent.loadImage(R.drawable.home_friend_play_anim_bg)
            } else {
                binding.bottomInclude.friendPlayParent.loadImage(R.drawable.friend_play_44)
            }
            lifecycleScope.launch(RequestParams(0, "", false)) {
                val bottomInclude = binding.bottomInclude
                val isFriend = homeViewModel.mFriendsSwitchStatus.value == true
                if (friendPlayFirstLoad) {
                    friendPlayFirstLoad = false
                    if (isFriend) {
                        if (it.isNotEmpty()) {
                            bottomInclude.friendPlayRvCl.visible()
                        } else {
                            bottomInclude.friendPlayRvCl.gone()
                        }
                    } else {
                        bottomInclude.friendPlayRvCl.gone()
                    }
                }
                friendPlayAdapter?.setData(it)
            }
        })

        homeViewModel.mWalletVideo.observe(viewLifecycleOwner, {
            it?.let {
                // A nextTimeSec of 0 uses the animated gold drawable and starts it; any other
                // value shows the static icon.
                val res = if (it.nextTimeSec == 0L) R.drawable.wallet_glod_img_anim
                else R.drawable.home_top_title_gold
                binding.indicator.homeMoney.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
                if (it.nextTimeSec == 0L) {
                    val drawable: Drawable? = binding.indicator.homeMoney.compoundDrawables[0]
                    if (drawable is AnimationDrawable) {
                        drawable.start()
                    }
                }
            }
        })

        homeViewModel.networkNotAvailable.observe(viewLifecycleOwner, {
            // The dialog shows only while the feed is not already reporting no network; its retry
            // reloads the friend-play list.
            showNetWorkErrorDialog(it && feedViewModel.networkNotAvailable.value != true) { homeViewModel.getFriendPlay() }
        })
        homeViewModel.mShowDance.observe(viewLifecycleOwner, {
            // Tracks an exposure on every true emission, including redelivery when the view is
            // recreated.
            if (it != null && it) {
                EventTracker.trackExposure(pageName, "squareDancingEntranceExposure")
            }
        })
    }

    /**
     * Takes the same path as a swipe: updates the current page and posts TabSelectEvent, without
     * moving the pager itself.
     */
    fun selectPage(pos: Int) {
        onPageSelected(pos)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun postClipboardCheck(uid: Long?) {
        // Runs after the current message on the view's queue; nothing happens without a view.
        view?.post { handleClipboardChat(uid) }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        homeViewModel.setCurrentPage(position)
        // TabSelectEvent carries true only for position 3, the friends page of MainPagerAdapter.
        EventBus.post(TabSelectEvent(3 == position))
    }

    override fun onClick(v: View) {
        // Each case matches a view whose clicks reach this fragment through the onClick bindings
        // set in initBinding.
        when (v.id) {
            R.id.grand_stage_parent -> {
                // Opens the dance page only when a URL is loaded; the click is tracked either way.
                val url = homeViewModel.mDanceUrl.value
                if (url != null) {
                    BrowserActivity.start(baseActivity, url, mapOf(), shareDanceConfig)
                }
                EventTracker.trackClick(pageName, "squareDancingEntranceClick")
            }
            R.id.home_contacts_btn -> {
                startActivity(Intent(context, ContactsActivity::class.java).putExtras(bundleOf()))
            }
            R.id.bulletin_board_parent -> {
                // Without sign data it is fetched first, then the board opens the same way.
                if (homeViewModel.signBean != null) {
                    checkInviteAndShow()
                } else {
                    lifecycleScope.launch(RequestParams(0, "", false)) {
                        homeViewModel.getGeneralWelfareSign()
                        checkInviteAndShow()
                    }
                }
                EventTracker.trackClick(pageName, "bulletinBoardEntryClick")
            }
            R.id.home_percentage_ll -> {
                // The popup's confirm shows the DAY_TASK ad; its reward is handled in
                // onRewardVerify.
                VideoBoxPop(lifecycle, v, TaskType.DAY_TASK) {
                    TaskRepository.showRewardAd(baseActivity, TaskType.DAY_TASK)
                }.show()
            }
            R.id.home_create_room_btn -> {
                startActivity(
                    Intent(context, CreateChatRoomActivity::class.java)
                        .putExtras(bundleOf("fromUnity" to false))
                )
                EventTracker.trackClick(pageName, "createRoomEntry")
            }
            R.id.home_fragment_chat_recommend_btn -> {
                homeViewModel.setMessageTab(2)
            }
            R.id.home_fragment_chat_message_btn -> {
                homeViewModel.setMessageTab(0)
            }
            R.id.personalImageClick, R.id.personalImageClick2 -> {
                // With the adopt hint shown, the tap is tracked as type 1. With the pet hint
                // shown, the tap becomes a click on the hint, which closes it, and returns before
                // the launcher runs. Otherwise it is tracked as a personal page click; both
                // remaining paths then start the full-screen reward with the given arguments.
                if (binding.bottomInclude.personalPetAdoptHint.visibility == View.VISIBLE) {
                    val map = mapOf("type" to "1")
                    EventTracker.trackClick(pageName, "selectPetEntryBTNClick", map)
                } else {
                    if (binding.bottomInclude.personalPetHint.visibility == View.VISIBLE) {
                        binding.bottomInclude.personalPetHint.performClick()
                        return
                    }
                    EventTracker.trackClick(pageName, "personalPageClick")
                }
                view?.let {
                    RewardVideoLauncher.startFullScreenReward(it, 4, 1005, entrance = PageType.PAGE_UNKNOWN)
                }
            }
            R.id.wishing_well_parent -> {
                //获取许愿入口
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    WishingElfClickAction(this@HomeFragment).execute()
                }
            }
            R.id.reward_video_parent -> {//视频奖励的弹窗
                // Starts loading if no HOME ad is ready, then shows the popup with the config and
                // the remaining seconds. Its confirm shows the ad and dismisses the popup 2500 ms
                // later.
                if (!TaskRepository.isLoaded()) {
                    TaskRepository.loadAd(TaskType.HOME)
                }
                RewardVideoPopWindow(
                    lifecycle,
                    binding.root,
                    TaskRepository.getRewardVideoConfig(),
                    rewardVideoTotalSec - rewardVideoWatchedSec
                ) {
                    openHomeEntrance()
                    lifecycleScope.launch(RequestParams(0, "", false)) {
                        delay(2500L)
                        dismiss()
                    }
                }.show()
            }
            R.id.friend_play_parent -> {
                // Toggles the panel; opening it also reloads the list. The panel state after the
                // toggle is tracked with the current tips text.
                val bottomInclude = binding.bottomInclude
                val sourceName = bottomInclude.friendTipsTv.text.toString()
                if (bottomInclude.friendPlayRvCl.visibility == View.VISIBLE) {
                    bottomInclude.friendPlayRvCl.gone()
                } else {
                    homeViewModel.getFriendPlay()
                    bottomInclude.friendPlayRvCl.visible()
                    FriendPlayTracker.trackOpen(pageName, sourceName)
                }
                FriendPlayTracker.trackPanel(
                    pageName,
                    sourceName,
                    bottomInclude.friendPlayRvCl.visibility == View.VISIBLE
                )
            }
            R.id.home_party_parent -> {
                // Tab taps only move the pager; onPageSelected then updates the view model.
                binding.homeViewPager.setCurrentItem(0)
            }
            R.id.friend_play_close_iv -> {
                binding.bottomInclude.friendPlayRvCl.gone()
                FriendPlayTracker.trackPanel(
                    pageName,
                    binding.bottomInclude.friendTipsTv.text.toString(),
                    false
                )
            }
            R.id.home_surprise_box_parent -> {
                binding.homeViewPager.setCurrentItem(1)
            }
            R.id.home_task_parent -> {
                binding.homeViewPager.setCurrentItem(2)
            }
            R.id.home_banner_ll -> {
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    BannerClickAction(this@HomeFragment, v).execute()
                }
            }
            R.id.home_chat_parent -> {
                binding.homeViewPager.setCurrentItem(3)
            }
            R.id.home_money -> {
                startActivity(
                    Intent(context, WalletActivity::class.java).putExtras(bundleOf())
                )
            }
            // A successful INVITE claim shows the invite box with the rewards and hides the claim
            // button; failures are ignored.
            R.id.home_invite_claim_btn -> {
                //点击领取福利
                homeViewModel.getTaskClaim(
                    "INVITE",
                    "",
                    { rewards: InviterRewards? ->
                        showInviteBox(true, rewards)
                        inviteClaimPending = false
                        binding.indicator.homeInviteClaimBtn.visibility = View.GONE
                    },
                    { }
                )
            }
            R.id.home_title_contacts_window_btn -> {
                showMessageMore()
                EventTracker.trackClick(pageName, "addFriendsClick")
            }
            R.id.personal_pet_hint -> {
                // The close is persisted, so onSelfUpdate keeps the hint hidden afterwards.
                binding.bottomInclude.personalPetHint.visibility = View.GONE
                AppPreferences.setPetHintClosed(true)
                EventTracker.trackClick(pageName, "petClosePetTipsBTNClick")
            }
        }
    }

    internal fun showYouthOrUserPopup() {
        // Needs the view. The teenager hint shows only when the switch is on, youth mode is off
        // and the hint was not shown today; either way the clipboard check comes next, after the
        // hint's dismiss or at once.
        val id = view ?: return
        if (youthModeSwitch && !youthModeOpen && !DateUtils.isToday(AppPreferences.getTeenagerHintTime())) {
            TeenagerModelHintPopWindow(
                lifecycle,
                id
            ) {
                postClipboardCheck(self.uid)
            }.show()
            EventTracker.trackExposure(pageName, "youthModelGuidePopupExposure", null)
        } else {
            postClipboardCheck(self.uid)
        }
    }

    override fun onDestroyView() {
        // Clears the root's animation target and cancels both timers before super, so no tick
        // touches the old binding; the ad listener is removed to match initData.
        binding.homeFragmentRoot.setTargetView(null)
        rewardVideoJob?.cancel()
        playJob?.cancel()
        TaskRepository.removeListener(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Resets the one-shot flags so a new view runs the guide refresh and the first friend-play
        // decision again.
        super.onDestroy()
        pendingRefresh = true
        friendPlayFirstLoad = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Saves the tick count when the fragment leaves the foreground.
        AppPreferences.setBackgroundTaskElapsedTime(rewardVideoElapsed)
    }

    override fun onResume() {
        super.onResume()
        // A countdown that expired while paused shows its entrance now. Without a token only the
        // unread count and tracking run.
        resumed = true
        trackPageView()
        AppLog.onEventV3(pageName, JSONObject())
        chatViewModel.getTotalUnreadCount()
        if (showRewardVideoIcon) {
            showRewardVideoEntrance()
        }
        if (self.token != null) {
            homeViewModel.loadUrgeAccount()
            homeViewModel.loadLauncherData()
            if (!firstResume) {
                postClipboardCheck(self.uid)
            }
            firstResume = false
            val map = mutableMapOf<String, String>()
            // Pet tips exposure uses type 1 for the adopt hint and 2 for the pet hint, and is
            // skipped when neither shows.
            if (binding.bottomInclude.personalPetAdoptHint.visibility == View.VISIBLE) {
                map["type"] = "1"
            } else {
                if (binding.bottomInclude.personalPetHint.visibility == View.VISIBLE) {
                    map["type"] = "2"
                }
            }
            if (map.isNotEmpty()) {
                EventTracker.trackExposure(pageName, "petTipsExposure", map)
            }
            if (binding.guideTop.visibility == View.VISIBLE) {
                EventTracker.trackExposure(pageName, "taskMaskExposure")
            }
        }
    }

    private fun onSurpriseTipsClose(binding: SurpriseBoxLuckTipsBinding, view: View) {
        // Persists that the tips are closed and hides them with INVISIBLE, keeping their space.
        AppPreferences.setSurpriseBoxTipsShow(false)
        binding.root.visibility = View.INVISIBLE
    }

    private fun onTaskTipsClose(binding: SurpriseBoxLuckTipsBinding, view: View) {
        // Same as onSurpriseTipsClose, for the task tips.
        AppPreferences.setTaskTipsShow(false)
        binding.root.visibility = View.INVISIBLE
    }

    /**
     * Sets the tips text for the current tab, then places the tips under the percentage icon using
     * its screen position. Tab 1 hides the OK button once the value reaches 100; tab 2 swaps the
     * icon to the animated drawable at 100 and always shows OK. Other tabs only reposition.
     */
    private fun updatePercentageTips(value: Int) {
        val location = IntArray(2)
        binding.indicator.homePercentageImg.getLocationOnScreen(location)
        val surpriseBoxLuckTips = binding.surpriseBoxLuckTips
        when (homeViewModel.mHomeTabPosition.value) {
            1 -> {
                if (value >= 100) {
                    surpriseBoxLuckTips.surpriseBoxLuckTipsContent.setText(R.string.surprise_box_luck_tips_full)
                    surpriseBoxLuckTips.surpriseBoxLuckTipsOk.visibility = View.GONE
                } else {
                    surpriseBoxLuckTips.surpriseBoxLuckTipsContent.setText(R.string.surprise_box_luck_tips)
                    surpriseBoxLuckTips.surpriseBoxLuckTipsOk.visibility = View.VISIBLE
                    surpriseBoxLuckTips.surpriseBoxLuckTipsOk.setOnClickListener {
                        onSurpriseTipsClose(surpriseBoxLuckTips, it)
                    }
                }
            }
            2 -> {
                if (value >= 100) {
                    val homePercentageImg = binding.indicator.homePercentageImg
                    homePercentageImg.setBackgroundResource(R.drawable.task_percentage_img_anim)
                    (homePercentageImg.background as AnimationDrawable).start()
                }
                surpriseBoxLuckTips.surpriseBoxLuckTipsContent.setText(R.string.task_percentage_tips)
                surpriseBoxLuckTips.surpriseBoxLuckTipsOk.visibility = View.VISIBLE
                surpriseBoxLuckTips.surpriseBoxLuckTipsOk.setOnClickListener {
                    onTaskTipsClose(surpriseBoxLuckTips, it)
                }
            }
        }
        // place the arrow under the centre of the percentage icon
        val arrow = surpriseBoxLuckTips.surpriseBoxLuckTipsArrow
        // Measured with UNSPECIFIED specs so the width is known before layout.
        arrow.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val arrowParams = RelativeLayout.LayoutParams(arrow.layoutParams)
        // The arrow is centred under the icon: icon x 300, icon width 80 and arrow width 20 give
        // 300 + 40 − 10 = 330; its top is the icon's bottom on screen.
        arrowParams.setMargins(
            location[0] + binding.indicator.homePercentageImg.width / 2 - arrow.measuredWidth / 2,
            location[1] + binding.indicator.homePercentageImg.height,
            0,
            0
        )
        arrow.layoutParams = arrowParams
        surpriseBoxLuckTips.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Space left on the right when the tips are centred on the icon's left edge: screen 1080,
        // icon x 900 and tips width 400 give 1080 − 900 − 200 = −20.
        val rightSpace = resources.displayMetrics.widthPixels - location[0] -
                surpriseBoxLuckTips.root.measuredWidth / 2
        with(surpriseBoxLuckTips.surpriseBoxLuckTipsContainer) {
            val containerParams = RelativeLayout.LayoutParams(layoutParams)
            containerParams.addRule(RelativeLayout.BELOW, R.id.surprise_box_luck_tips_arrow)
            // keep the tips inside the screen when there is no room on the right
            val left = if (rightSpace > 0) {
                // With room, the container is centred on the icon's left edge; without, it is
                // pinned 10 px from the right edge, e.g. 1080 − 400 − 10 = 670.
                location[0] - measuredWidth / 2
            } else {
                resources.displayMetrics.widthPixels - measuredWidth - 10
            }
            containerParams.setMargins(left, marginTop, marginRight, marginBottom)
            layoutParams = containerParams
        }
    }

    internal fun showWishParadise(type: Int) {
        // Returns without a view; the popup's dismiss continues to showYouthOrUserPopup.
        val id = view ?: return
        WishParadisePopWindow(
            lifecycle,
            id,
            wishingWellViewModel,
            mainViewModel,
            type
        ) {
            showYouthOrUserPopup()
        }.show()
        EventTracker.trackExposure(pageName, "wishingPopupExposure", null)
    }

    /**
     * A null result ends the chain. The popup shows when an upgrade is needed or claimed, and its
     * dismiss continues to the wishing-well check (then the youth popup and the clipboard check).
     */
    internal fun showUpgradeDialog(upgradeCheckBean: UpgradeCheckBean?) {
        if (upgradeCheckBean == null) {
            return
        }
        // The extra lambda reports the UPGRADE task through doTaskV1, and the popup is shown with
        // LOGIN as its source.
        if (upgradeCheckBean.needUpgrade || upgradeCheckBean.claimed) {
            UpdatePopWindow( //更新弹窗
                lifecycle,
                binding.root,
                mainViewModel,
                upgradeCheckBean,
                UpdatePopWindow.PopSource.LOGIN,
                false,
                false,
                false,
                { homeViewModel.doTaskV1("UPGRADE") }
            ) {
                lifecycleScope.launch(RequestParams(0, "", false)) { checkWishingWell(this@HomeFragment) }
            }.show()
        } else {
            lifecycleScope.launch(RequestParams(0, "", false)) { checkWishingWell(this@HomeFragment) }
        }
    }

    internal fun checkUpgrade() {
        // Fetches the upgrade info and passes the result, possibly null, to showUpgradeDialog.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            showUpgradeDialog(homeViewModel.getUpgradeCheckInfo())
        }
    }

    private fun showMessageMore() {
        // Built only once: a focusable popup sized to its content, listing the two rows that
        // mMessageMoreClick handles.
        if (null == messageMorePopup) {
            val view: View =
                View.inflate(context, R.layout.pop_message_more, null)
            messageMorePopup = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
            val rv: RecyclerView = view.findViewById(R.id.message_more_rv)
            rv.layoutManager = LinearLayoutManager(binding.root.context)
            rv.adapter = MessageMoreAdapter(
                binding.root.context,
                mutableListOf(
                    MessageMore(1, R.drawable.message_more_add, R.string.home_message_more_add),
                    MessageMore(2, R.drawable.message_more_share, R.string.home_message_more_share)
                ),
                mMessageMoreClick
            )
        }
        // Drops below the title contacts button, raised by 10 px.
        messageMorePopup?.showAsDropDown(binding.indicator.homeTitleContactsWindowBtn, 0, -10)

    }

    /**
     * Reaches the same outcome as the last-room query in checkAbnormalExit, but takes the room
     * from feedViewModel and logs it when found.
     */
    private suspend fun CurrChatRoomLoader(v: View) {
        //查询当前聊天室：没有则弹出邀请，有则显示返回房间
        val info = feedViewModel.loadCurrChatRoom()
        if (info == null) {
            checkInviteAndShow(true)
        } else {
            Logger.debug("queryCurrChatRoom = $info")
            showBackToChatRoomDialog(v, info)
        }
    }

    companion object {
        private const val TAG = "HomeFragment"

        /**
         * Reads the fragment's rewardCallback, which may be null.
         */
        fun getRewardCallback(fragment: HomeFragment): RewardCallback? = fragment.rewardCallback
    }
}
