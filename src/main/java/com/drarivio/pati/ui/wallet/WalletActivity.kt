/*
 * Runs a wallet screen that shows the user's gold balance, a timed reward-video bonus and a grid
 * of recharge products paid through WeChat. initBinding wires the views and subscribes to
 * walletViewModel's LiveData, and initUser then starts the loads whose results those observers
 * render. A payment flows from onPayClick to placeOrder, the orderInfo observer, PayManager.pay,
 * the payResultReceiver broadcast, checkOrder and finally the checkOrderInfo observer.
 * selectedProduct carries the chosen product across these steps, and the pay button stays disabled
 * until a result, an error or onResume. Reward videos go through TaskRepository, whose listener
 * callbacks arrive in onRewardVerify and onAdClose.
 */
package com.drarivio.pati.ui.wallet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityWalletBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.model.Self
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.ui.home.RewardVideoResultPopWindow
import com.drarivio.pati.view.WonderDialog
import com.umeng.analytics.MobclickAgent
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.common.EventTracker
import app.common.core.helper.PermissionUtils
import com.drarivio.pati.account.UserManager
import app.common.core.util.AmountUtils
import com.drarivio.pati.util.DateUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import app.core.support.ui.span.LinkSpan
import lib.shared.pay.wechat.PayManager
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * Acts as the click handler for back, video_time and pay_wx, and as the TaskRepository listener;
 * only onRewardVerify and onAdClose do any work.
 */
@PageTrack
class WalletActivity : BaseStatsActivity<ActivityWalletBinding>(), View.OnClickListener,
    BaseRewardVideoManager.RewardVideoListener {

    /**
     * Holds the most recently started countdown, so onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Gates the reward-video click: the walletVideo observer sets it to false and the countdown's
     * onFinish sets it to true.
     */
    private var canWatchVideo = false
    private var productAdapter: ProductAdapter? = null
    /**
     * Set from the adapter on each pay click and read later by the receiver and the order-check
     * observer to know which product was bought; it is cleared once any outcome is handled.
     */
    private var selectedProduct: PayProductBean? = null

    override fun ActivityWalletBinding.initBinding() {
        root.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        // Lays out the products three per row.
        productRv.layoutManager = GridLayoutManager(this@WalletActivity, 3)

        // The listener only moves the adapter's selection; nothing is paid until onPayClick reads
        // getSelectedItem.
        productAdapter = ProductAdapter(1,
            object : ItemClickListener<PayProductBean> {
                override fun onItemClick(view: View, position: Int, data: PayProductBean) {
                    super.onItemClick(view, position, data)
                    productAdapter?.setSelectedPosition(position)
                }
            })
        productRv.adapter = productAdapter
        val agreement = String.format(
            resources.getString(R.string.wallet_pay_agreement),
            resources.getString(R.string.wallet_pay_agreement_pay)
        )
        val agreementSpan = SpannableString(agreement)
        val agreementPay = resources.getString(R.string.wallet_pay_agreement_pay)
        // Finds the inserted phrase inside the formatted agreement, so the link span and the
        // colour span below cover exactly that phrase.
        val start = agreementSpan.indexOf(agreementPay)
        val end = start + agreementPay.length
        agreementSpan.setSpan(
            LinkSpan("https://activity.example/pay/index.html"), start, end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(agreementTv.context, R.color.baseBtnBackground)),
            start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight removes the tint LinkMovementMethod would show while the link is
        // pressed; without the movement method the span would not respond to taps.
        agreementTv.highlightColor =
            ContextCompat.getColor(mBinding.root.context, android.R.color.transparent)
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        agreementTv.text = agreementSpan

        val config = AppPreferences.getSysConfig()
        config?.run {
            payHint.text = this.rechargeDoc
        }

        // Registered here and unregistered in onDestroy; the action string must match the one
        // checked in onReceive.
        registerReceiver(payResultReceiver, IntentFilter("com.drarivio.qmpd.PAY"))
        TaskRepository.addListener(this@WalletActivity)

        // Preloads a wallet ad only if none is loaded yet, so opening the screen again does not
        // request a second one.
        if(!TaskRepository.isLoaded())
        {
            TaskRepository.loadAd(TaskType.WALLET)
        }

        walletViewModel.urgeAccount.observe(this@WalletActivity) { urgeAccount ->
            gold.text = urgeAccount.deposit.toString()
        }

        // Each emission restarts the countdown, which also happens after a reward is claimed,
        // because onRewardVerify posts the new urgeVideoWallet here.
        walletViewModel.walletVideo.observe(this@WalletActivity) { walletVideo ->
            if (walletVideo != null) {
                canWatchVideo = false
                videoGold.text = getString(
                    R.string.wallet_video_gold, walletVideo.golds
                )

                // walletVideo.nextTimeSec is passed as the timer's millisInFuture, and the timer
                // ticks every 1000 ms.
                countDownTimer = object : CountDownTimer(
                    walletVideo.nextTimeSec, 1000
                ) {
                    // When the timer ends, the icon and the narrower 6dp padding come back and
                    // canWatchVideo opens the video_time click.
                    override fun onFinish() {
                        videoTime.apply {
                            setPadding(
                                resources.getDimensionPixelSize(R.dimen.dp_6), paddingTop,
                                paddingRight, paddingBottom
                            )
                        }
                        videoTime.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.wallet_video_img, 0, 0, 0
                        )
                        videoTime.setText(R.string.wallet_video_tips)
                        canWatchVideo = true
                    }

                    // While the timer counts, the icon is hidden and the padding widened to 11dp;
                    // the label shows the second segment of formatMillis after splitting on
                    // File.separator.
                    override fun onTick(millisUntilFinished: Long) {
                        videoTime.apply {
                            setPadding(
                                resources.getDimensionPixelSize(R.dimen.dp_11), paddingTop,
                                paddingRight, paddingBottom
                            )
                        }
                        videoTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        videoTime.text = getString(
                            R.string.wallet_video_time_tips,
                            DateUtils.formatMillis(millisUntilFinished).split(File.separator)[1]
                        )
                    }
                }
                (countDownTimer as CountDownTimer).start()
            }
        }

        walletViewModel.exception.observe(this@WalletActivity) {
            ToastUtils.show(R.string.network_error)
        }

        // This observer is where bottomContainer is made visible, so when initUser skips
        // loadProducts this step never runs.
        walletViewModel.products.observe(this@WalletActivity) {
            productAdapter?.setData(it)
            bottomContainer.visibility = View.VISIBLE
        }

        // LiveData hands its current value to a new observer, so an order left over from before
        // would be paid again at once; the flag drops exactly that first replayed value when one
        // exists.
        var skipReplayedOrder = walletViewModel.orderInfo.value != null
        walletViewModel.orderInfo.observe(this@WalletActivity) {
            if (skipReplayedOrder) {
                skipReplayedOrder = false
                return@observe
            }
            // Every later orderInfo value starts the payment SDK, including the same order
            // re-posted by the "continue" button in the cancel dialog.
            PayManager.instance.pay(
                it.partnerid, it.prepayid, it.`package`,
                it.noncestr, it.timestamp, it.sign, it.out_trade_no
            )
        }

        walletViewModel.checkOrderInfo.observe(this@WalletActivity) {
            // For SUCCESS or DELIVERED, the balance is raised at once by the product's golds and a
            // popup is shown; loadUrgeAccount then refreshes the figure from the server. Any other
            // status shows the failure dialog.
            if (it.status == "SUCCESS" || it.status == "DELIVERED") {
                // 充值成功
                selectedProduct?.run {
                    // apply changes the current account object in place and posts that same
                    // object, so observers redraw gold.text with the new deposit.
                    walletViewModel.urgeAccount.postValue(walletViewModel.urgeAccount.value?.apply {
                        deposit += this@run.golds
                    })
                    val mPopWindow = RewardVideoResultPopWindow(
                        lifecycle, mBinding.root, this@run.golds
                    )
                    mPopWindow.show2()
                }

                // 重新获取账户信息
                walletViewModel.loadUrgeAccount()
            } else {
                WonderDialog.Builder(this@WalletActivity).setTitle(R.string.wallet_pay_fail)
                    .setSingleButton(R.string.cancel) { di, _ ->
                        di.dismiss()
                    }.show()
            }
            selectedProduct = null
        }

        // Only an ApiException with code 400417 (daily limit) or 400418 (monthly limit) adds a
        // quota dialog. Every error re-enables the pay button, clears the selection and shows the
        // network toast.
        walletViewModel.payException.observe(this@WalletActivity) {
            if (it is ApiException) {
                walletViewModel.urgeAccount.value?.run {
                    val quotaTips = when(it.code) {
                        400417 -> {
                            // Limits are held in hundredths: 50000 has no remainder mod 100 and is
                            // shown as "500", while 12345 goes through DecimalFormat("0.00") on
                            // AmountUtils.toYuan.
                            resources.getString(R.string.wallet_pay_quota_hint,
                                resources.getString(R.string.wallet_pay_quota_day),
                                if (dayMaxRecharge % 100 > 0) DecimalFormat("0.00").format(
                                    AmountUtils.toYuan(dayMaxRecharge)
                                ) else (dayMaxRecharge / 100).toString(),
                            )
                        }
                        400418 -> {
                            resources.getString(R.string.wallet_pay_quota_hint,
                                resources.getString(R.string.wallet_pay_quota_month),
                                if (monthMaxRecharge % 100 > 0) DecimalFormat("0.00").format(
                                    AmountUtils.toYuan(monthMaxRecharge)
                                ) else (monthMaxRecharge / 100).toString(),
                            )
                        }
                        else -> ""
                    }

                    if (quotaTips.isNotEmpty()) {
                        WonderDialog.Builder(this@WalletActivity)
                            .setTitle(R.string.wallet_pay_quota)
                            .setMessage(quotaTips)
                            .setSingleButton(R.string.ok) { di, _ -> di.dismiss() }.show()
                    }
                }
            }
            mBinding.payWx.isEnabled = true
            selectedProduct = null

            ToastUtils.show(R.string.network_error)
        }
    }

    /**
     * Checks the daily limit and then the monthly limit on the client before ordering. Each check
     * shows a quota dialog and returns early when price plus what is already recharged would
     * exceed the maximum. Example: dayRecharge 9000, price 2000 and dayMaxRecharge 10000 give
     * 11000 > 10000, so the call stops. When nothing is selected or the account is not loaded,
     * nothing happens.
     */
    private fun onPayClick() {
        selectedProduct = productAdapter?.getSelectedItem()
        selectedProduct?.let { product ->
            walletViewModel.urgeAccount.value?.let {
                if (product.price + it.dayRecharge > it.dayMaxRecharge) {
                    val tips = resources.getString(
                        R.string.wallet_pay_quota_hint, resources.getString(R.string.wallet_pay_quota_day),
                        if (it.dayMaxRecharge % 100 > 0) DecimalFormat("0.00").format(
                            AmountUtils.toYuan(it.dayMaxRecharge)
                        ) else (it.dayMaxRecharge / 100).toString(),
                    )
                    WonderDialog.Builder(this).setTitle(R.string.wallet_pay_quota)
                        .setMessage(tips)
                        .setSingleButton(R.string.ok) { di, _ -> di.dismiss() }.show()
                    return
                }

                if (product.price + it.monthRecharge > it.monthMaxRecharge) {
                    val tips = resources.getString(
                        R.string.wallet_pay_quota_hint, resources.getString(R.string.wallet_pay_quota_month),
                        if (it.monthMaxRecharge % 100 > 0) DecimalFormat("0.00").format(
                            AmountUtils.toYuan(it.monthMaxRecharge)
                        ) else (it.monthMaxRecharge / 100).toString(),
                    )
                    WonderDialog.Builder(this).setTitle(R.string.wallet_pay_quota)
                        .setMessage(tips)
                        .setSingleButton(R.string.ok) { di, _ -> di.dismiss() }.show()
                    return
                }

                // An order is placed only when the app named by ShareHelper.codeB is installed;
                // otherwise the click has no effect.
                if (PermissionUtils.isAppInstalled(this, ShareHelper.codeB)) {
                    // Disabled to block a second order while one is in flight; the receiver,
                    // payException or onResume turns it back on.
                    mBinding.payWx.isEnabled = false
                    walletViewModel.placeOrder("WX", 0, 0, product.id, "")

                    val ext: Map<String, Any> = mapOf(
                        Pair("source", "10"),
                        Pair("amount", product.price.toString())
                    )

                    EventTracker.trackClick(pageName, "paymentClick", ext)
                }
            }
        }
    }

    /**
     * Receives the payment SDK's result broadcast. A missing extra defaults to -1 and is treated
     * as a failure. The analytics result is "0" for success, "2" for cancel and "1" for anything
     * else.
     */
    private val payResultReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.drarivio.qmpd.PAY") {
                val payState =
                    intent.getIntExtra("payState", -1) //0微信支付成功 -2微信支付取消 其他微信支付失败
                val product = selectedProduct

                val ext: MutableMap<String, Any> = mutableMapOf(
                    Pair("source", "10"),
                    Pair("amount", product?.price.toString())
                )

                mBinding.payWx.isEnabled = true
                when (payState) {
                    0 -> {
                        // On success, checkOrder with the current order's out_trade_no asks the
                        // server to confirm; checkOrderInfo then decides whether gold is credited.
                        walletViewModel.orderInfo.value?.run {
                            walletViewModel.checkOrder("WX", out_trade_no)

                            ext["result"] = "0"
                            MobclickAgent.onEvent(
                                context, "__finish_payment", mapOf(
                                    Pair("userid", UserManager.getUserId().toString()),
                                    Pair("orderid", out_trade_no),
                                    Pair("item", "1"),
                                )
                            )

                        }
                    }

                    -2 -> {
                        WonderDialog.Builder(this@WalletActivity)
                            .setTitle(R.string.wallet_pay_cancel)
                            .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
                            .setPositiveButton(R.string.wallet_pay_continue) { di, _ ->
                                walletViewModel.orderInfo.postValue(walletViewModel.orderInfo.value)
                                di.dismiss()
                            }.show()
                        // Cleared right away, although "continue" may still finish the payment; a
                        // later success from that retry then finds no product in the
                        // checkOrderInfo observer and skips the local credit, relying on
                        // loadUrgeAccount.
                        selectedProduct = null
                        ext["result"] = "2"
                    }

                    else -> {
                        WonderDialog.Builder(this@WalletActivity)
                            .setTitle(R.string.wallet_pay_fail)
                            .setSingleButton(R.string.cancel) { di, _ -> di.dismiss() }.show()
                        selectedProduct = null
                        ext["result"] = "1"
                    }
                }

                EventTracker.trackEvent(pageName, "paymentResult", ext)
            }
        }
    }

    /**
     * Runs once the user is known and starts the loads the initBinding observers wait for;
     * products are requested only when AmountUtils.isPayEnabled() is true.
     */
    override fun initUser(self: Self) {
        walletViewModel.loadUrgeAccount()
        walletViewModel.loadWalletVideo()
        if(AmountUtils.isPayEnabled())
            walletViewModel.loadProducts()
    }

    override fun initPageNameAndReferPageName() {
        pageName = "walletPage"
    }

    override fun playCompleted(entrance: TaskType) {

    }

    override fun playFail(entrance: TaskType) {

    }

    override fun loadCompleted(entrance: TaskType) {

    }

    override fun loadFail(entrance: TaskType) {

    }

    /**
     * Only rewards for the WALLET entrance are claimed. A non-null result adds its golds to the
     * balance, restarts the countdown from urgeVideoWallet and shows the popup; null shows the
     * network toast.
     */
    override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        // 视频奖励领取
        if (entrance == TaskType.WALLET) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                val video = TaskRepository.receiveReward(entrance.code)
                if (video != null) {
                    walletViewModel.urgeAccount.postValue(walletViewModel.urgeAccount.value?.apply {
                        deposit += video.golds
                    })

                    walletViewModel.walletVideo.postValue(video.urgeVideoWallet)

                    val mPopWindow = RewardVideoResultPopWindow(
                        lifecycle, mBinding.root, video.golds
                    )
                    mPopWindow.show2()

                } else {
                    ToastUtils.show(R.string.network_error)
                }
            }
        }
    }

    /**
     * Loads the next wallet ad as soon as one closes, so a later click on video_time has an ad
     * ready.
     */
    override fun onAdClose(entrance: TaskType) {
        TaskRepository.loadAd(TaskType.WALLET)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.video_time -> {
                // Clicks are ignored while the countdown is still running.
                if (canWatchVideo)
                    TaskRepository.showRewardAd(this, TaskType.WALLET)
            }
            R.id.pay_wx -> {
                onPayClick()
            }
        }
    }

    /**
     * Cancels only the timer held in countDownTimer, then releases the receiver and the
     * TaskRepository listener that initBinding registered.
     */
    override fun onDestroy() {
        super.onDestroy()

        countDownTimer?.cancel()
        unregisterReceiver(payResultReceiver)

        TaskRepository.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the pay button whenever the screen comes back to the foreground, so a state
        // disabled by onPayClick does not outlast a trip away from this screen.
        mBinding.payWx.isEnabled = true
    }
}
