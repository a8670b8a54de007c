/*
 * Shows a list of surprise boxes plus an optional gift package, and runs three ways of opening a
 * box: paid, free, and after a reward video. Each open plays a full-screen video overlay on the
 * activity's decor view. The server result is parked in openedBox/openError until the overlay has
 * played for 2450 ms or the video fails, and only then does handlePendingResult act on it. Buying
 * the gift package goes placeOrder → orderInfo observer → launchWxPay → payReceiver broadcast →
 * checkOrder → onCheckOrderResult → award pop. Loading goes gift package → drawLucky →
 * onLuckyLoaded, so the box list always refreshes after the package.
 */
package com.drarivio.pati.ui.home.surprisebox

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.databinding.HomeFragmentSurpriseBoxLayoutBinding
import com.drarivio.pati.databinding.SurpriseBoxGiftPackageLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.Award
import com.drarivio.pati.model.GiftPackage
import com.drarivio.pati.model.OrderInfo
import com.drarivio.pati.model.PayCkeckOrderBean
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.model.SurpriseBoxLucky
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.home.pop.AwardPop
import com.drarivio.pati.ui.home.pop.SurpriseBoxAwardPopWindow
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.pati.view.FillParentVideoView
import com.drarivio.pati.view.WonderDialog
import com.drarivio.pati.viewmodel.HomeViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.event.LoadProgressEvent
import com.drarivio.pati.common.EventTracker
import app.common.core.helper.PermissionUtils
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.coroutine.RequestParams
import base.app.core.feature.room.recharge.PopupController
import com.drarivio.pati.account.UserManager
import app.common.core.util.AmountUtils
import com.drarivio.pati.util.ToastUtils
import app.common.core.util.cache.ExposureCache
import com.drarivio.pati.view.LoadingDialog
import lib.shared.pay.wechat.PayManager
import timber.log.Timber
import java.text.DecimalFormat
import java.util.Calendar
import javax.inject.Inject

/**
 * Hilt-injected fragment that also receives reward-video callbacks from TaskRepository; it is
 * registered as a listener in lazyInit and removed in onDestroyView.
 */
@AndroidEntryPoint
class HomeSurpriseBoxFragment : Hilt_HomeSurpriseBoxFragment<HomeFragmentSurpriseBoxLayoutBinding>(), BaseRewardVideoManager.RewardVideoListener {
    lateinit var rootView: View
    /**
     * Latest luck progress. lucks is changed locally when awards add luck or a full bar is used,
     * so the progress event can move without a reload.
     */
    private var lucky: SurpriseBoxLucky? = null
    private var adapter: SurpriseBoxAdapter? = null

    @Inject
    lateinit var exposureCache: ExposureCache

    override fun trackPageView() {
        pageName = "unitySurpriseBoxScene"
    }

    /**
     * Box the user last tapped. openBox, showOpenFail and onRewardVerify read it, and each open
     * attempt resets it to null when it finishes.
     */
    private var selectedBox: SurpriseBox? = null
    /**
     * Becomes true only when the animation timer has run out, a video error occurs, or the deposit
     * check fails. Until then, results from the view model are parked rather than shown.
     */
    private var waitingForResult = false
    /**
     * Set by the video error listener so the delayed coroutine in showAnimation skips handling the
     * same result again.
     */
    private var videoError = false
    /**
     * Successful open result waiting for handlePendingResult; cleared once it is consumed.
     */
    private var openedBox: SurpriseBox? = null
    /**
     * Failed open result waiting for handlePendingResult. It is also set directly to a 400202
     * ApiException when the deposit is too low.
     */
    private var openError: Exception? = null
    /**
     * Inflated on the first showAnimation and added to the activity decor view; later opens only
     * toggle its visibility.
     */
    private var animContainer: View? = null
    private var videoView: FillParentVideoView? = null
    /**
     * Created on first need, reused afterwards, and dismissed when handlePendingResult finally
     * consumes a result.
     */
    private var loadingDialog: LoadingDialog? = null

    private val viewModel by activityViewModels<HomeViewModel>()

    /**
     * One instance shared by the box list adapter and the gift package award pager.
     */
    private val awardClickListener = AwardClickListener()

    /**
     * Receives payment results. It is registered in initBinding and unregistered in onDestroy.
     */
    private val payReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.drarivio.qmpd.PAY") {
                // A missing extra gives -1, which falls to the else branch and shows the failure
                // dialog.
                val payState = intent.getIntExtra("payState", -1)
                // Re-enables the buy button that onBuyClick disabled, whatever the outcome.
                binding.giftContainer.giftBuyContainer.isEnabled = true
                val orderInfo = walletViewModel.orderInfo.value
                if (orderInfo != null) {
                    // Acts only when the stored order number equals the order held by
                    // walletViewModel, so a broadcast for any other order is ignored.
                    if (AppPreferences.getOrderNo() == orderInfo.out_trade_no) {
                        when (payState) {
                            0 -> {
                                // On success the gift card is hidden and the order is checked with
                                // the server; the answer returns through checkOrderInfo to
                                // onCheckOrderResult.
                                bindGiftPackage(null)
                                walletViewModel.checkOrder("WX", orderInfo.out_trade_no)
                                MobclickAgent.onEvent(
                                    context,
                                    "__finish_payment",
                                    mapOf(
                                        "userid" to UserManager.getUserId().toString(),
                                        "orderid" to orderInfo.out_trade_no,
                                        "item" to "1"
                                    )
                                )
                            }
                            -2 -> {
                                // State -2 offers to continue. Continuing re-posts the same
                                // orderInfo, so the observer in lazyInit calls launchWxPay again
                                // with the same order.
                                WonderDialog.Builder(context)
                                    .setTitle(R.string.wallet_pay_cancel)
                                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .setPositiveButton(R.string.wallet_pay_continue) { dialog, _ ->
                                        walletViewModel.orderInfo.postValue(walletViewModel.orderInfo.value)
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                            else -> {
                                // Every other state, including the -1 default, gets a plain
                                // failure dialog.
                                WonderDialog.Builder(context)
                                    .setTitle(R.string.wallet_pay_fail)
                                    .setSingleButton(R.string.cancel) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh only reloads the gift package; the box list follows through
     * onGiftPackageChanged.
     */
    private fun refreshData() {
        surpriseBoxViewModel.loadGiftPackage()
    }

    /**
     * Runs for every emission, null included: the card is rebound first, then luck data is
     * requested, which later drives onLuckyLoaded.
     */
    private fun onGiftPackageChanged(giftPackage: GiftPackage?) {
        bindGiftPackage(giftPackage)
        surpriseBoxViewModel.drawLucky()
    }

    /**
     * SUCCESS or DELIVERED shows the current gift package as a box award, or nothing if the
     * package value is null. Any other status shows the failure dialog.
     */
    private fun onCheckOrderResult(bean: PayCkeckOrderBean) {
        when (bean.status) {
            "SUCCESS", "DELIVERED" -> surpriseBoxViewModel.giftPackage.value?.let {
                showAwardPop(it.transferToSurpriseBox())
            }
            else -> {
                WonderDialog.Builder(baseActivity)
                    .setTitle(R.string.wallet_pay_fail)
                    .setSingleButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * ApiException codes 400417/400418 show the quota dialog with the server message, and other
     * ApiExceptions show the failure dialog. Any other exception type only gets a network-error
     * toast. The buy button is re-enabled in every case.
     */
    private fun onPayException(e: Exception) {
        (e as? ApiException)?.let {
            when (it.code) {
                400417, 400418 -> {
                    WonderDialog.Builder(baseActivity)
                        .setTitle(R.string.wallet_pay_quota)
                        .setMessage(it.message.toString())
                        .setSingleButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
                else -> {
                    WonderDialog.Builder(baseActivity)
                        .setTitle(R.string.wallet_pay_fail)
                        .setSingleButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        } ?: ToastUtils.show(R.string.network_error)
        binding.giftContainer.giftBuyContainer.isEnabled = true
    }

    /**
     * Stores the data and publishes progress. reduceScenePrice is given to the adapter before
     * setData, so the rows bind with the new value. It then stops the spinner and saves the
     * refresh time that onLazyResume compares against.
     */
    private fun onLuckyLoaded(lucky: SurpriseBoxLucky) {
        this.lucky = lucky
        EventBus.post(LoadProgressEvent(lucky.lucks, lucky.maxLucks))
        adapter?.reduceScenePrice = lucky.reduceScenePrice
        adapter?.setData(lucky.list)
        binding.surpriseBoxRefresh.isRefreshing = false
        // 记录刷新时间
        AppPreferences.setRefreshTime(Calendar.getInstance().timeInMillis)
    }

    /**
     * An error message only stops the refresh spinner.
     */
    private fun onRefreshFinished(status: String) {
        binding.surpriseBoxRefresh.isRefreshing = false
    }

    /**
     * Parks the result. If the animation has not finished (waitingForResult false),
     * handlePendingResult returns at once and the animation timer picks it up later.
     */
    private fun onSurpriseBoxResult(t: SurpriseBox) {
        openedBox = t
        handlePendingResult()
    }

    /**
     * Same parking as for a successful result, but for the failure path.
     */
    private fun onOpenError(u: Exception) {
        openError = u
        handlePendingResult()
    }

    /**
     * The dialog's retry action reloads the gift package, which restarts the whole load chain.
     */
    private fun onNetworkAvailable(available: Boolean) {
        showNetWorkErrorDialog(available) {
            surpriseBoxViewModel.loadGiftPackage()
        }
    }

    /**
     * Passes the order fields unchanged to PayManager; the outcome arrives later as a broadcast to
     * payReceiver.
     */
    private fun launchWxPay(orderInfo: OrderInfo) {
        PayManager.instance.pay(
            orderInfo.partnerid,
            orderInfo.prepayid,
            orderInfo.`package`,
            orderInfo.noncestr,
            orderInfo.timestamp,
            orderInfo.sign,
            orderInfo.out_trade_no
        )
    }

    /**
     * Null hides the card. Otherwise every bind creates a new award pager adapter, links the
     * indicator to it, sizes the background after layout, and formats the original price.
     */
    private fun bindGiftPackage(giftPackage: GiftPackage?) {
        val giftBinding = binding.giftContainer
        if (giftPackage == null) {
            giftBinding.root.visibility = View.GONE
        } else {
            giftBinding.root.visibility = View.VISIBLE
            giftBinding.giftName.text = giftPackage.name
            val giftAdapter = SurpriseBoxAwardVP2Adapter(awardClickListener, 1, 4)
            giftAdapter.setData(giftPackage.transferToSurpriseBox().awards)
            giftBinding.giftAwardVp2.adapter = giftAdapter
            giftBinding.giftAwardIndicator.setViewPager(giftBinding.giftAwardVp2)
            // Posted so the container has been measured; before layout its width and height would
            // be 0.
            giftBinding.giftTopContainer.post {
                layoutGiftTopBg(giftBinding, giftPackage)
            }
            // originalPrice is split on a remainder of 100. For example, 1990 has remainder 90, so
            // it is formatted with two decimals through AmountUtils.toYuan, while 2000 has
            // remainder 0 and becomes "20" by integer division.
            val price = if (giftPackage.originalPrice % 100 > 0) {
                DecimalFormat("0.00").format(AmountUtils.toYuan(giftPackage.originalPrice))
            } else {
                (giftPackage.originalPrice / 100).toString()
            }
            giftBinding.giftOriginalPrice.text = getString(
                R.string.surprise_box_gift_original_price,
                price
            )
            // The click listener is set again on each bind; the button's enabled flag is managed
            // by onBuyClick, payReceiver, onPayException and onResume.
            giftBinding.giftBuyContainer.setOnClickListener { view ->
                onBuyClick(view)
            }
        }
    }

    /**
     * Loads the package background at the container's measured size, rounding only the two top
     * corners with the dimen radius.
     */
    private fun layoutGiftTopBg(giftBinding: SurpriseBoxGiftPackageLayoutBinding, gp: GiftPackage) {
        val round = giftBinding.root.resources.getDimensionPixelSize(R.dimen.surprise_box_item_bg_rounder).toFloat()
        val url = gp.bgImg
        val width = giftBinding.giftTopContainer.width
        val height = giftBinding.giftTopContainer.height
        giftBinding.giftTopBg.loadImage(
            url,
            width = width,
            height = height,
            topLeft = round,
            topRight = round
        )
    }

    /**
     * Does nothing unless the app checked by ShareHelper.codeB is installed. Otherwise it disables
     * the button, which blocks duplicate orders until a broadcast, a pay exception or onResume
     * enables it again.
     */
    private fun onBuyClick(view: View) {
        val activity = baseActivity
        if (PermissionUtils.isAppInstalled(activity, ShareHelper.codeB)) {
            binding.giftContainer.giftBuyContainer.isEnabled = false
            walletViewModel.placeOrder(
                "WX",
                3,
                0,
                0L,
                ""
            )
        }
    }

    /**
     * The receiver is registered on the activity rather than the view, which is why it is
     * unregistered in onDestroy and not onDestroyView.
     */
    override fun HomeFragmentSurpriseBoxLayoutBinding.initBinding(savedInstanceState: Bundle?) {
        ContextCompat.registerReceiver(
            baseActivity,
            payReceiver,
            IntentFilter("com.drarivio.qmpd.PAY"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Sets up the list, routes adapter clicks by view id, and attaches every observer to
     * viewLifecycleOwner.
     */
    override fun lazyInit() {
        Timber.tag("lazy").i("HomeSurpriseBoxFragment：lazyInit")
        binding.surpriseBoxRv.addBottomSpacing(0, resources.getDimensionPixelSize(R.dimen.home_main_margin_bottom))
        binding.surpriseBoxRefresh.setOnRefreshListener {
            refreshData()
        }
        // Paired with removeListener in onDestroyView.
        TaskRepository.addListener(this)
        binding.surpriseBoxRv.layoutManager = LinearLayoutManager(binding.root.context)
        // The listener reports exposure only when scrolling stops.
        binding.surpriseBoxRv.addOnScrollListener(scrollListener)
        adapter = SurpriseBoxAdapter(awardClickListener, object : ItemClickListener<SurpriseBox> {
            override fun onItemClick(view: View, position: Int, data: SurpriseBox) {
                when (view.id) {
                    // Paid open. The deposit is checked before any animation or request.
                    R.id.buy_container -> {
                        selectedBox = data
                        val trackParams = mutableMapOf(
                            "id" to UserManager.getUserId().toString(),
                            "type" to 2.toString(),
                            "boxId" to data.id.toString(),
                            "videoState" to if (data.adFree == 1 && data.adFreeStatus == 0) 1.toString() else 2.toString(),
                            "state" to "1"
                        )
                        // If urgeAccount has no value the check is skipped. When deposit is below
                        // cost (for example 50 against 100), a 400202 error is faked and
                        // waitingForResult is set, so handlePendingResult shows the top-up dialog
                        // at once and no request is sent.
                        viewModel.urgeAccount.value?.let {
                            if (it.deposit < data.cost) {
                                waitingForResult = true
                                openError = ApiException(400202, "")
                                handlePendingResult()
                                trackParams["state"] = "2"
                                EventTracker.trackClick(
                                    pageName,
                                    "gachaClick",
                                    trackParams
                                )
                                return
                            }
                        }
                        // The animation starts before the request, so the response is parked until
                        // the 2450 ms timer fires.
                        showAnimation()
                        // First argument 0 for this paid route; the second is true when the luck
                        // bar is full, for example lucks 10 with maxLucks 10.
                        lucky?.let {
                            surpriseBoxViewModel.purchaseBox(
                                0,
                                it.lucks >= it.maxLucks,
                                data
                            )
                        }
                    }
                    // Free open. Same flow, but the first argument is 1.
                    R.id.free_container -> {
                        selectedBox = data
                        showAnimation()
                        lucky?.let {
                            surpriseBoxViewModel.purchaseBox(
                                1,
                                it.lucks >= it.maxLucks,
                                data
                            )
                        }
                    }
                    // An ad starts only when adFree is 1 and adFreeStatus is 0, which tracks state
                    // 1; otherwise state 3 is tracked and nothing else happens. SCENE_BLIND_BOX
                    // boxes use SURPRISE_BOX_REDUCE. The reward arrives in onRewardVerify.
                    R.id.video_free_container -> {
                        val trackParams = mutableMapOf(
                            "id" to UserManager.getUserId().toString(),
                            "type" to 3.toString(),
                            "boxId" to data.id.toString(),
                            "videoState" to if (data.adFree == 1 && data.adFreeStatus == 0) 1.toString() else 2.toString(),
                            "state" to "3"
                        )
                        if (data.adFree == 1 && data.adFreeStatus == 0) {
                            trackParams["state"] = "1"
                            selectedBox = data
                            TaskRepository.showRewardAd(
                                baseActivity,
                                if (data.type == "SCENE_BLIND_BOX") {
                                    TaskType.SURPRISE_BOX_REDUCE
                                } else {
                                    TaskType.SURPRISE_BOX
                                },
                                data.id.toString()
                            )
                        }
                        EventTracker.trackClick(
                            pageName,
                            "gachaClick",
                            trackParams
                        )
                    }
                }
            }
        })
        binding.surpriseBoxRv.adapter = adapter
        binding.surpriseBoxRv.setHasFixedSize(false)
        // Each LiveData maps to one handler; box and exception both feed handlePendingResult.
        surpriseBoxViewModel.giftPackage.observe(viewLifecycleOwner) {
            onGiftPackageChanged(it)
        }
        surpriseBoxViewModel.lucky.observe(viewLifecycleOwner) {
            onLuckyLoaded(it)
        }
        surpriseBoxViewModel.errorMessage.observe(viewLifecycleOwner) {
            onRefreshFinished(it)
        }
        surpriseBoxViewModel.box.observe(viewLifecycleOwner) {
            onSurpriseBoxResult(it)
        }
        surpriseBoxViewModel.exception.observe(viewLifecycleOwner) {
            onOpenError(it)
        }
        surpriseBoxViewModel.networkNotAvailable.observe(viewLifecycleOwner) {
            onNetworkAvailable(it)
        }
        // LiveData hands its current value to a new observer. Without this flag, recreating the
        // view while an order exists would relaunch payment; only that first replayed value is
        // skipped.
        var skipReplayedOrder = walletViewModel.orderInfo.value != null
        walletViewModel.orderInfo.observe(viewLifecycleOwner) {
            if (skipReplayedOrder) {
                skipReplayedOrder = false
                return@observe
            }
            launchWxPay(it)
        }
        // Server order check result; see onCheckOrderResult.
        walletViewModel.checkOrderInfo.observe(viewLifecycleOwner) {
            onCheckOrderResult(it)
        }
        walletViewModel.payException.observe(viewLifecycleOwner) {
            onPayException(it)
        }
    }

    /**
     * Meeting point between the response and the animation timer; whichever arrives second does
     * the work. Returns false when not yet waiting or no result exists, and callers then show the
     * loading dialog. Example: response at 1 s, timer at 2450 ms handles it; response at 4 s,
     * timer shows loading and the response call dismisses it.
     */
    private fun handlePendingResult(): Boolean {
        if (!waitingForResult) return false
        val openedBox = openedBox
        val openError = openError
        if (openedBox == null && openError == null) {
            return false
        }
        // Dismisses the loading dialog that a timer or error path may have shown while waiting.
        loadingDialog?.dismiss()
        if (openedBox != null) {
            openBox()
        } else {
            showOpenFail()
        }
        // Clears all three so a later emission is parked again instead of reopening this result.
        waitingForResult = false
        this.openedBox = null
        this.openError = null
        return true
    }

    /**
     * Tracks type 3 when adFreeStatus is 0, else 2. A full luck bar is reset to 0 locally and
     * broadcast. The adapter's price, free and ad-free states are updated and awards marked owned,
     * then the award pop is shown. Afterwards the account and tips reload.
     */
    private fun openBox() {
        openedBox?.let {
            lucky?.let { luckVal ->
                val type = if (it.adFreeStatus == 0) {
                    3
                } else {
                    2
                }
                val trackParams = mapOf(
                    "type" to type.toString(),
                    "newUser" to (arguments?.getInt("INTENT_FLAG_TYPE")).toString(),
                    "boxId" to it.id.toString(),
                    "hundredPercent" to if (luckVal.lucks >= luckVal.maxLucks) {
                        1.toString()
                    } else {
                        0.toString()
                    },
                    "videoState" to (if (selectedBox?.adFree == 1
                        && selectedBox?.adFreeStatus == 0
                    ) {
                        1
                    } else {
                        2
                    }).toString()
                )
                EventTracker.trackClick(
                    pageName,
                    "unityBoxClick",
                    trackParams
                )
                // A full bar was consumed by this open, so local progress restarts at 0 without
                // waiting for a reload.
                if (trackParams["hundredPercent"] == 1.toString()) {
                    EventBus.post(
                        LoadProgressEvent(
                            0,
                            luckVal.maxLucks
                        )
                    )
                    luckVal.lucks = 0
                }
            }
            // Uses the cost of the tapped box, because openedBox may be a server object that lacks
            // it.
            selectedBox?.let { box ->
                adapter?.updateLastAdSceneLotPrice(it, box.cost)
            }
            // The free branch takes precedence; only one of the two statuses is marked used per
            // open.
            if (it.free == 1 && it.freeStatus == 0) {
                // 更新下宝箱的免费状态
                adapter?.updateFreeStatus(it, 1)
            } else if (it.adFree == 1 && it.adFreeStatus == 0) {
                // 看视频免费的状态
                adapter?.updateAdFreeStatus(it, 1)
            }
            adapter?.markAwardsOwned(it)
            showAwardPop(it)
        }
        // 重置选中的盲盒
        selectedBox = null
        // Reloads the account so the deposit check at the next paid tap uses the new balance.
        viewModel.loadUrgeAccount()
        viewModel.loadMainTips()
    }

    /**
     * 400202 shows a top-up dialog whose positive action opens PopupController type 11 or switches
     * to page 2, depending on AmountUtils.isPayEnabled. 400205/400206 mark the free open used.
     * Other ApiExceptions use the server message, and anything else uses the default text. Every
     * path hides the overlay and clears selectedBox.
     */
    private fun showOpenFail() {
        var tips = getString(R.string.surprise_box_complete_fail)
        (openError as? ApiException)?.let {
            when (it.code) {
                400202 -> {
                    WonderDialog.Builder(binding.root.context)
                        .setTitle(R.string.surprise_box_complete_fail_tips1)
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                            animContainer?.visibility = View.GONE
                        }
                        .setPositiveButton(
                            if (AmountUtils.isPayEnabled()) {
                                R.string.surprise_box_complete_fail_ok
                            } else {
                                R.string.surprise_box_complete_fail_gold
                            }
                        ) { dialog, _ ->
                            dialog.dismiss()
                            animContainer?.visibility = View.GONE
                            if (AmountUtils.isPayEnabled()) {
                                PopupController.getInstance().prepare(type = 11)
                                PopupController.getInstance().show(childFragmentManager, object :
                                    PayCallBack {
                                    override fun onResult(state: Int) {
                                        Timber.e("支付状态$state")
                                    }
                                }, 11)
                            } else {
                                viewModel.setCurrentPage(2)
                            }
                        }
                        .show()
                    selectedBox = null
                    return
                }
                400205, 400206 -> {
                    // The free open is no longer available, so the row is updated before the
                    // message is shown.
                    selectedBox?.let { box ->
                        adapter?.updateFreeStatus(box, 1)
                    }
                    WonderDialog.Builder(binding.root.context)
                        .setMessage(R.string.surprise_box_complete_fail_tips_free)
                        .setSingleButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            animContainer?.visibility = View.GONE
                        }
                        .show()
                    selectedBox = null
                    return
                }
            }
            // A null server message keeps the default failure text.
            tips = it.message ?: tips
        }
        ToastUtils.show(tips)
        animContainer?.visibility = View.GONE
        selectedBox = null
    }

    /**
     * The first call inflates the overlay and wires the video listeners. Every call resets
     * videoError, shows the overlay, starts the video, and schedules result handling 2450 ms
     * later.
     */
    fun showAnimation() {
        if (animContainer == null) {
            animContainer = View.inflate(
                activity,
                R.layout.home_surprise_box_anim_container,
                null
            )
            (activity?.window?.decorView as ViewGroup).addView(animContainer)
            // Consumes taps so the list underneath cannot be used during the animation.
            animContainer?.setOnClickListener {
                // 点击忽略
            }
            animContainer?.let {
                it.findViewById<FillParentVideoView>(R.id.surprise_box_video_view)?.let { videoView ->
                    this@HomeSurpriseBoxFragment.videoView = videoView
                    // Builds an android.resource URI for the bundled raw video.
                    val uri = Uri.parse(
                        "android.resource://" +
                            PatiApplication.application.packageName +
                            "/" +
                            R.raw.surprise_box_anim
                    )
                    videoView.setVideoURI(uri)
                    // 设置视频播放过程中的异常监听
                    videoView.setOnErrorListener { _, _, _ ->
                        videoError = true
                        waitingForResult = true
                        if (!handlePendingResult()) {
                            // 显示加载框
                            loadingDialog = loadingDialog ?: LoadingDialog(videoView.context).setMessage(R.string.surprise_box_loading)
                            loadingDialog?.show()
                        }
                        true
                    }
                    videoView.setOnPreparedListener { mp ->
                        setPlayerInfoListener(mp)
                    }
                    // 播放完成后隐藏动画容器
                    videoView.setOnCompletionListener {
                        animContainer?.visibility = View.GONE
                    }
                }
            }
        }
        // Reset on every play so an earlier error does not suppress this play's timer.
        videoError = false
        animContainer?.visibility = View.VISIBLE
        videoView?.start()
        // 动画播放一段时间后处理开盒结果
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.Main) {
                delay(2450L)
            }
            if (!videoError) {
                waitingForResult = true
                if (!handlePendingResult()) {
                    // 显示加载框
                    loadingDialog = loadingDialog ?: LoadingDialog(baseActivity).setMessage(R.string.surprise_box_loading)
                    loadingDialog?.show()
                }
            }
        }
    }

    /**
     * Returns true for every info event and does nothing else.
     */
    private fun setPlayerInfoListener(mp: MediaPlayer) {
        mp.setOnInfoListener { _, _, _ ->
            true
        }
    }

    /**
     * 中奖结果展示弹窗
     */
    private fun showAwardPop(b: SurpriseBox) {
        // 显示中奖结果
        AwardPop(baseActivity, lifecycle, b, showNext = {
            // 弹窗关闭后淡出并隐藏动画容器
            animContainer?.let {
                // The preview image is hidden before the fade starts.
                it.findViewById<AppCompatImageView>(R.id.surprise_box_pre_img)?.visibility = View.GONE
                // A 300 ms fade from opaque to clear; when it ends the image and the overlay are
                // hidden.
                val alphaAnim = AlphaAnimation(1F, 0F).apply {
                    duration = 300L
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            it.findViewById<AppCompatImageView>(R.id.surprise_box_pre_img)?.visibility = View.GONE
                            it.visibility = View.GONE
                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }
                    })
                }
                it.animation = alphaAnim
            }
            lucky?.let {
                // Adds up luck from all awards (for example 2 and 3 give 5) and publishes it with
                // the extra true flag only when the total is above 0.
                val luckTimes = b.awards.fold(0) { sum, award ->
                    sum + award.lucks
                }
                if (luckTimes > 0) {
                    it.lucks += luckTimes
                    EventBus.post(LoadProgressEvent(it.lucks, it.maxLucks, true))
                }
            }
        }).showPopup()
    }

    /**
     * Reloads only if the last successful load is more than 10 minutes old: 5 minutes since
     * refresh skips, 11 minutes reloads.
     */
    override fun onLazyResume() {
        super.onLazyResume()
        val date = Calendar.getInstance()
        date.add(Calendar.MINUTE, -10)
        if (date.timeInMillis > AppPreferences.getRefreshTime()) {
            lazyLoad()
        }
    }

    /**
     * Back press is passed to the parent, which the cast expects to be HomeFragment.
     */
    override fun onBackPressed() {
        parentFragment?.let {
            (it as HomeFragment).onBackPressed()
        }
    }

    /**
     * Shows the spinner, starts the gift package and luck chain, preloads a SURPRISE_BOX ad if
     * none is loaded, and tells the adapter whether a video is ready.
     */
    override fun lazyLoad() {
        Timber.tag("lazy").i("HomeSurpriseBoxFragment：loadData")
        binding.surpriseBoxRefresh.isRefreshing = true
        surpriseBoxViewModel.loadGiftPackage()
        if (!TaskRepository.isLoaded()) {
            TaskRepository.loadAd(TaskType.SURPRISE_BOX)
        }
        adapter?.setVideoCacheStatus(TaskRepository.isLoaded())
    }

    /**
     * Re-enables the buy button in case the payment flow left it disabled while the screen was
     * away, and re-publishes progress for this page.
     */
    override fun onResume() {
        super.onResume()
        binding.giftContainer.giftBuyContainer.isEnabled = true
        lucky?.let {
            EventBus.post(LoadProgressEvent(it.lucks, it.maxLucks))
        }
        // 埋点
        EventTracker.trackExposure(
            pageName,
            "unityBoxPageExposure",
            mapOf(
                "newUser" to (arguments?.getInt("INTENT_FLAG_TYPE")).toString()
            )
        )
    }

    /**
     * Matches the registration in initBinding, stops adapter timers, and releases the video
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        baseActivity.unregisterReceiver(payReceiver)
        adapter?.clearTimers()
        videoView?.stopPlayback()
        videoView?.suspend()
    }

    /**
     * Matches addListener in lazyInit so no ad callbacks reach a fragment without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TaskRepository.removeListener(this)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * For RESULT_OK with REQUEST_CODE_SURPRISE_BOX, hides the overlay and adds the returned box's
     * award luck to progress, the same way as in showAwardPop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_SURPRISE_BOX -> {
                        animContainer?.visibility = View.GONE
                        val box = data?.getSerializableExtra("INTENT_FLAG_OBJ") as SurpriseBox
                        lucky?.let {
                            val luckTimes = box.awards.fold(0) { sum, award ->
                                sum + award.lucks
                            }
                            if (luckTimes > 0) {
                                it.lucks += luckTimes
                                EventBus.post(LoadProgressEvent(it.lucks, it.maxLucks, true))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun playCompleted(entrance: TaskType) {
    }

    override fun playFail(entrance: TaskType) {
    }

    /**
     * Once an ad loads, the adapter is told a video is ready.
     */
    override fun loadCompleted(entrance: TaskType) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            adapter?.setVideoCacheStatus(TaskRepository.isLoaded())
        }
    }

    override fun loadFail(entrance: TaskType) {
    }

    /**
     * After an ad closes, the ready status is refreshed and a new ad for the same surprise-box
     * entrance is loaded for the next tap.
     */
    override fun onAdClose(entrance: TaskType) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            adapter?.setVideoCacheStatus(TaskRepository.isLoaded())
        }
        if (entrance == TaskType.SURPRISE_BOX || entrance == TaskType.SURPRISE_BOX_REDUCE) {
            TaskRepository.loadAd(entrance)
        }
    }

    /**
     * Reports each visible box once per key held in exposureCache. The type is freeStatus+1 for
     * free boxes and 2 otherwise: free with status 0 gives "1", status 1 gives "2", non-free gives
     * "2". Exceptions thrown while the list changes are only logged.
     */
    private fun reportVisibleExposure() {
        // 每次滑动停止后统计可见条目
        adapter?.getItems()?.let { list ->
            val inits = (binding.surpriseBoxRv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val visit = (binding.surpriseBoxRv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            if (inits <= visit) {
                try {
                    val current = System.currentTimeMillis()
                    for (index in inits..visit) {
                        // -1 comes from the layout manager when nothing is visible, and then
                        // reporting stops.
                        if (index == -1) return
                        val box = list[index]
                        val key = "SurpriseBOX:${box.id}"
                        // A key already in the cache is never reported again while the cache keeps
                        // it.
                        val lastTime = exposureCache.get(key)
                        if (lastTime == null) {
                            exposureCache.put(key, current)
                            EventTracker.trackExposure(
                                pageName,
                                "unityBoxExposure",
                                mapOf(
                                    "type" to (if (box.free == 1) box.freeStatus + 1 else 2).toString(),
                                    "id" to box.id.toString()
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.d("复杂情况频繁刷新:$e")
                }
            }
        }
    }

    // 屏幕滑动事件 主体可见性统计
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Exposure is counted only when scrolling settles to idle.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    reportVisibleExposure()
                }
                else -> {

                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Handles only surprise-box entrances with a tapped box. A box is free unless it is
     * SCENE_BLIND_BOX with a price still left after reduction: 30 minus 30 gives 0, so free; 50
     * minus 30 gives 20, so not free. Free boxes animate and open; others only get a lower price.
     */
    override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        selectedBox?.let {
            if (entrance == TaskType.SURPRISE_BOX || entrance == TaskType.SURPRISE_BOX_REDUCE) {
                val isFree = it.type != "SCENE_BLIND_BOX" || it.lastAdSceneLotPrice - adapter!!.reduceScenePrice <= 0
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    // Without luck data nothing is verified or tracked.
                    val luckVal = lucky ?: return@launch
                    val trackParams = mutableMapOf(
                        "lotteryId" to it.id.toString(),
                        "free" to 0.toString(),
                        "sure" to if (luckVal.lucks >= luckVal.maxLucks) {
                            1.toString()
                        } else {
                            0.toString()
                        }
                    )
                    trackParams["adFree"] = (if (isFree) {
                        1
                    } else {
                        0
                    }).toString()
                    if (it.type == "SCENE_BLIND_BOX") {
                        trackParams["golds"] = adapter!!.reduceScenePrice.toString()
                    }
                    // The reward is verified with the tracking map as JSON; a null response ends
                    // the flow silently.
                    val box = TaskRepository.verifyReward(
                        entrance.code,
                        Gson().toJson(trackParams)
                    )
                    box?.let { resp ->
                        if (isFree) {
                            // The animation starts first so the posted box is parked until the
                            // timer, just like a normal open.
                            showAnimation()
                            resp.id = it.id
                            resp.adFree = it.adFree
                            resp.free = it.free
                            resp.freeStatus = it.freeStatus
                            resp.type = it.type
                            resp.styleType = it.styleType
                            resp.customStyleOpen = it.customStyleOpen
                            // For each response award equal to one in the tapped box, that
                            // matching award is passed to transferToAward.
                            resp.awards?.forEach { award ->
                                it.awards.indexOf(award).let { index ->
                                    if (index != -1) {
                                        award.transferToAward(it.awards[index])
                                    }
                                }
                            }
                            // adFreeStatus 0 makes openBox track type 3 and mark the ad-free open
                            // used, unless the copied free flags take the free branch.
                            resp.adFreeStatus = 0
                            // Posted through the view model so the box observer runs
                            // onSurpriseBoxResult on the main thread.
                            surpriseBoxViewModel.box.postValue(resp)
                        } else {
                            // Not free yet: the stored price drops by reduceScenePrice (50 becomes
                            // 20) and the ad-free state is marked used.
                            adapter?.updateLastAdSceneLotPrice(it, it.lastAdSceneLotPrice - luckVal.reduceScenePrice)
                            adapter?.updateAdFreeStatus(it, 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the award detail popup only for awards whose id is above 0.
     */
    private inner class AwardClickListener : ItemClickListener<Award> {
        override fun onItemClick(view: View, position: Int, data: Award) {
            if (data.id > 0) {
                SurpriseBoxAwardPopWindow(lifecycle, view, data, showNext = {

                }).show()
            }
        }
    }

    companion object {
        /**
         * Request code checked in onActivityResult.
         */
        private const val REQUEST_CODE_SURPRISE_BOX = 1

        private const val TAG = "HomeSurpriseBoxFragment"
    }
}
