/*
 * Drives the wallet screen, reached from home's money button, against the backend that starts
 * before each test. openWallet waits for three products, gold reads the balance text, and pay
 * registers the payment app before picking a product and the WeChat button. The tests cover the
 * starting balance of 500, an unpaid order that leaves it unchanged, a paid order that raises it,
 * and the reward video and agreement link. WeChatPay.answerPaid is shared static state, so stop
 * resets it to false before the backend stops. Otherwise a paid answer would reach the next test.
 */
package com.drarivio.pati.ui.wallet

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.storage.cache.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pati.wechat.WeChatPay

/** The wallet from home: balance and products, paying for one with WeChat (unpaid, or paid by a test's answer), its video and link. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Before
    fun start() = AppRun.startBackend()

    @After
    fun stop() {
        WeChatPay.answerPaid = false
        AppRun.stopBackend()
    }

    /**
     * Opens home, clicks its money button and treats the next started activity as the wallet. It
     * returns only after the adapter reports three products, so callers can click rows by
     * position.
     */
    private fun openWallet(): Activity {
        val main = AppRun.home()
        AppRun.page(main).requireView().findViewById<View>(R.id.home_money).performClick()
        return AppRun.nextActivity().also { wallet ->
            AppRun.waitFor("products") { wallet.findViewById<RecyclerView>(R.id.product_rv).adapter!!.itemCount == 3 }
        }
    }

    private fun gold(wallet: Activity) = wallet.findViewById<TextView>(R.id.gold).text.toString()

    /** Picks the product at [position] and pays with WeChat, installed on the phone. */
    private fun pay(wallet: Activity, position: Int) {
        // Registers the package on Robolectric's package manager before any click, so the wallet's
        // pay path finds the app installed.
        shadowOf(AppRun.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0102"))
        })
        val rv = wallet.findViewById<RecyclerView>(R.id.product_rv)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw at the !! here.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        wallet.findViewById<View>(R.id.pay_wx).performClick()
    }

    @Test
    fun walletShowsBalanceAndProducts() {
        val wallet = openWallet()
        AppRun.waitFor("balance") { gold(wallet) == "500" }
        // The texts 320 and ¥ 30.00 belong to the listed products; withText only needs each one to
        // appear somewhere on screen.
        assertTrue(AppRun.withText("320").isNotEmpty())
        assertTrue(AppRun.withText("¥ 30.00").isNotEmpty())
    }

    @Test
    fun weChatPaymentEndsUnpaidAndTheBalanceStays() {
        val wallet = openWallet()
        AppRun.waitFor("balance") { gold(wallet) == "500" }
        pay(wallet, 1)
        // With answerPaid left false, the payment ends on the fail string. An order number is
        // still stored, because the order is created before its outcome is known.
        AppRun.waitFor("pay failed") { AppRun.withText(wallet.getString(R.string.wallet_pay_fail)).isNotEmpty() }
        assertNotNull(AppPreferences.getOrderNo())
        assertEquals("500", gold(wallet))
    }

    @Test
    fun paidOrderIsCreditedOnItsCheck() {
        val wallet = openWallet()
        AppRun.waitFor("balance") { gold(wallet) == "500" }
        // Set before pay, so the order that this click creates is answered as paid. Its credit of
        // 320 takes the balance from 500 to 820.
        WeChatPay.answerPaid = true
        pay(wallet, 1)
        AppRun.waitFor("credited") { gold(wallet) == "820" }
    }

    @Test
    fun rewardVideoAndAgreementLinkOpenAsTheCodeSays() {
        val wallet = openWallet()
        val videoTime = wallet.findViewById<TextView>(R.id.video_time)
        AppRun.waitFor("video ready") { videoTime.text == wallet.getString(R.string.wallet_video_tips) }
        // The listener records outcomes in the order they arrive; playFail and onRewardVerify also
        // record the TaskType, so a failure shows which entrance played.
        val outcome = mutableListOf<String>()
        TaskRepository.addListener(object : BaseRewardVideoManager.RewardVideoListener {
            override fun playCompleted(entrance: TaskType) { outcome += "completed" }
            override fun playFail(entrance: TaskType) { outcome += "fail $entrance" }
            override fun loadCompleted(entrance: TaskType) {}
            override fun loadFail(entrance: TaskType) {}
            override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) { outcome += "reward $entrance" }
            override fun onAdClose(entrance: TaskType) {}
        })
        videoTime.performClick()
        // Any recorded outcome ends the wait, whether completed, failed or rewarded. The gold
        // check below is what proves the reward, taking 500 to 505.
        AppRun.waitFor("video outcome") { outcome.isNotEmpty() }
        // A played ad's reward is the backend's wallet job golds.
        AppRun.waitFor("video golds") { gold(wallet) == "505" }
        val agreement = wallet.findViewById<TextView>(R.id.agreement_tv)
        (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java).single().onClick(agreement)
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals("com.drarivio.pati.ui.webview.BrowserActivity", intent.component!!.className)
        assertEquals("https://activity.example/pay/index.html", intent.getStringExtra("url"))
    }
}
