/*
 * Shows a recharge dialog with purchasable products in a three-column grid, the account balance
 * and a payment-agreement link, and starts a payment for the chosen product. bindViews reads the
 * arguments, wires the views, registers a receiver for payment results and subscribes to the
 * WalletViewModel streams before asking it to load the account and products. Tapping start checks
 * the daily and monthly limits and then places an order. The returned orderInfo goes to
 * PayManager, the broadcast result triggers checkOrder, and a successful checkOrderInfo status
 * closes the popup through PopupController. The start button is disabled while an order is in
 * flight and re-enabled on resume, on any payment broadcast and on any payException.
 */
package com.drarivio.pati.ui.unity.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialogFragment
import com.drarivio.pati.databinding.PayPopWindowBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.ui.wallet.ProductAdapter
import com.drarivio.pati.utils.NavigationBarTools
import com.drarivio.pati.view.WonderDialog
import com.drarivio.pati.viewmodel.ViewModelUtils
import com.drarivio.pati.viewmodel.WalletViewModel
import com.umeng.analytics.MobclickAgent
import app.core.support.ui.span.LinkSpan
import base.app.core.feature.room.recharge.PopupController
import app.common.core.util.AmountUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.common.EventTracker
import app.common.core.helper.PermissionUtils
import lib.shared.pay.wechat.PayManager
import java.text.DecimalFormat

/**
 *  充值弹窗
 */
class PayDialogFragment : BaseDialogFragment<PayPopWindowBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment through viewModels with the wallet factory, so the account, product
     * and order streams live as long as the fragment.
     */
    val viewModel by viewModels<WalletViewModel> { ViewModelUtils.provideWalletViewModelFactory() }
    private var roomId = 0L
    private var realRoomId = 0L
    /**
     * Read from the "type" argument and sent as "source" with every exposure, click and result
     * event.
     */
    private var sourceType = 0
    private var productAdapter: ProductAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var itemSpace: Int = 0
    private var halfItemSpace: Int = 0
    /**
     * Cached by updateAccountInfo from each urgeAccount emission.
     */
    private var dayRecharge: Long? = 0L
    private var dayMaxRecharge: Long? = 0L
    /**
     * Set from outside through setPayCallback, given the raw payState of each result broadcast
     * before this dialog handles it, and cleared in onDestroyView.
     */
    private var payCallback: PayCallBack? = null
    private val binding get() = mBinding

    override fun PayPopWindowBinding.bindViews() {
        // Keys must match the ones newInstance writes, and missing keys read as 0.
        arguments?.let {
            roomId = it.getLong("roomId")
            realRoomId = it.getLong("realRoomId")
            sourceType = it.getInt("type")
        }
        // The linked phrase is formatted into the agreement sentence, so indexOf below finds where
        // the link and colour spans start and end.
        val payAgreement =
                String.format(resources.getString(R.string.wallet_pay_agreement), getString(R.string.wallet_pay_agreement_pay))
        val style = SpannableString(payAgreement)
        with(binding.payAgreeTv) {
            val pay = resources.getString(R.string.wallet_pay_agreement_pay)
            val start = style.indexOf(pay)
            val end = start + pay.length
            style.setSpan(LinkSpan("https://activity.example/pay/index.html"), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            style.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.baseBtnBackground)), start, end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // A transparent highlight keeps the tapped link from being tinted, and
            // LinkMovementMethod is what makes the LinkSpan respond to taps.
            highlightColor = ContextCompat.getColor(binding.root.context, android.R.color.transparent)
            movementMethod = LinkMovementMethod.getInstance()
            text = style
        }
        AppPreferences.getSysConfig()?.let {
            binding.payHint.text = it.rechargeDoc
        }
        // Runs before the products observer is attached, because that observer feeds data through
        // productAdapter?. If the adapter were still null, the list would be silently dropped.
        initRecyclerView()
        // Registered as not exported so only broadcasts from inside the app reach payReceiver. It
        // is unregistered in onDestroyView.
        context?.let {
            ContextCompat.registerReceiver(
                it,
                payReceiver,
                IntentFilter("com.drarivio.qmpd.PAY"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        binding.payPopTopContainer.setOnClickListener(this@PayDialogFragment)
        binding.payPopStartBtn.setOnClickListener(this@PayDialogFragment)
        viewModel.urgeAccount.observe(this@PayDialogFragment) {
            updateAccountInfo(it.deposit, it.dayMaxRecharge, it.dayRecharge)
        }
        viewModel.products.observe(this@PayDialogFragment) {
            productAdapter?.setData(it)
        }
        // LiveData hands its current value to a new observer. If an order already exists when the
        // views bind, that first delivery is skipped so an old order does not open the payment
        // again. Later values, including the repost from the cancel dialog, still start a payment.
        var skipReplayedOrder = viewModel.orderInfo.value != null
        viewModel.orderInfo.observe(this@PayDialogFragment) {
            if (skipReplayedOrder) {
                skipReplayedOrder = false
                return@observe
            }
            it?.let TopLet@{
                PayManager.instance.pay(it.partnerid, it.prepayid, it.`package`, it.noncestr, it.timestamp, it.sign, it.out_trade_no)
            }
        }
        viewModel.checkOrderInfo.observe(this@PayDialogFragment) {
            it?.let TopLet@{
                // Only these two statuses count as paid. They close the popup through the same
                // handler as a tap on the top container. Any other status shows the failure
                // dialog.
                if (it.status == "SUCCESS" || it.status == "DELIVERED") {
                    binding.payPopTopContainer.callOnClick()
                } else {
                    WonderDialog.Builder(requireContext()).setTitle(R.string.wallet_pay_fail).setSingleButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
                }
            }
        }
        viewModel.payException.observe(this@PayDialogFragment) {
            it?.let TopLet@{
                // Stays empty unless the error is an ApiException with code 400417 or 400418 and
                // the account has loaded. The quota dialog shows only when both hold. The button
                // re-enable and the network toast below run for every exception.
                var content = ""
                if ((it as? ApiException)?.let FirstLet@{ exception ->
                        viewModel.urgeAccount.value?.let SecondLet@{ account ->
                            when (exception.code) {
                                400417 -> {
                                    //充值日上限
                                    val day = if (account.dayMaxRecharge % 100 > 0) {
                                        DecimalFormat("0.00").format(AmountUtils.toYuan(account.dayMaxRecharge))
                                    } else {
                                        "${account.dayMaxRecharge / 100}"
                                    }
                                    content = resources.getString(
                                        R.string.wallet_pay_quota_hint,
                                        resources.getString(R.string.wallet_pay_quota_day),
                                        day
                                    )
                                }
                                400418 -> {
                                    //充值月上限
                                    val month = if (account.monthMaxRecharge % 100 > 0) {
                                        DecimalFormat("0.00").format(AmountUtils.toYuan(account.monthMaxRecharge))
                                    } else {
                                        "${account.monthMaxRecharge / 100}"
                                    }
                                    content = resources.getString(
                                        R.string.wallet_pay_quota_hint,
                                        resources.getString(R.string.wallet_pay_quota_month),
                                        month
                                    )
                                }
                            }
                        }
                    } != null && content.isNotEmpty()) {
                    WonderDialog.Builder(requireContext()).setTitle(R.string.wallet_pay_quota)
                        .setMessage(content).setSingleButton(R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
                binding.payPopStartBtn.isEnabled = true
                ToastUtils.show(R.string.network_error)
            }
        }
        // Loads start only after every observer is attached, so the first account and product
        // results are received.
        viewModel.loadUrgeAccount()
        viewModel.loadProducts()
    }

    companion object {
        /**
         * Each parameter defaults to 0 and is stored under the keys bindViews reads back.
         */
        fun newInstance(roomId: Long = 0, realRoomId: Long = 0, type: Int = 0): PayDialogFragment {
            return PayDialogFragment().apply {
                val args = Bundle()
                args.putLong("roomId", roomId)
                args.putLong("realRoomId", realRoomId)
                args.putInt("type", type)
                arguments = args
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pay_pop_top_container -> {
                // The only shown close path for this dialog. Successful checks and onDismiss both
                // route through it by clicking the top container.
                PopupController.getInstance().dismiss()
            }
            R.id.pay_pop_start_btn -> {
                startPay()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in bindViews.
        context?.unregisterReceiver(payReceiver)
        activity?.let { it ->
            NavigationBarTools.setImmersiveMode(
                it
            )
        }
        // Drops the view-bound helpers. After this the receiver and click listener see a null
        // adapter.
        layoutManager = null
        productAdapter = null
        halfItemSpace = 0
        itemSpace = 0
        payCallback = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends every dismissal, however it happens, through the top-container handler, so
        // PopupController.dismiss runs.
        binding.payPopTopContainer.callOnClick()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables start on each return to the foreground, since startPay disables it while an
        // order is placed.
        binding.payPopStartBtn.isEnabled = true
        EventTracker.trackExposure("payDialogPage", "paymentPopupExposure", mapOf("source" to sourceType))
    }

    private val payReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.drarivio.qmpd.PAY") {
                // Defaults to -1 when the extra is absent, which falls to the failure branch.
                // Results are recorded as 0 for success, 2 for cancel and 1 for anything else.
                val state = intent.getIntExtra("payState", -1)
                val amount = productAdapter?.getSelectedItem()?.price
                val eventMap = mutableMapOf("source" to sourceType.toString(), "amount" to amount.toString())
                payCallback?.onResult(state)
                binding.payPopStartBtn.isEnabled = true
                when (state) {
                    0 -> {
                        // Success is confirmed against the server through checkOrder for the
                        // current order. The checkOrderInfo observer then decides whether to close
                        // or show failure.
                        viewModel.orderInfo.value?.let {
                            viewModel.checkOrder("WX", it.out_trade_no)
                            eventMap["result"] = "0"
                            MobclickAgent.onEvent(
                                context, "__finish_payment", mapOf(
                                    "userid" to UserManager.getUserId().toString(),
                                    "orderid" to it.out_trade_no,
                                    "item" to "1"
                                )
                            )
                        }
                    }
                    -2 -> {
                        WonderDialog.Builder(requireContext()).setTitle(R.string.wallet_pay_cancel).setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }.setPositiveButton(R.string.wallet_pay_continue) { dialog, _ ->
                            viewModel.orderInfo.postValue(viewModel.orderInfo.value)
                            dialog.dismiss()
                        }.show()
                        eventMap["result"] = "2"
                    }
                    else -> {
                        WonderDialog.Builder(requireContext()).setTitle(R.string.wallet_pay_fail).setSingleButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                        eventMap["result"] = "1"
                    }
                }
                EventTracker.trackEvent("payDialogPage", "paymentResult", eventMap)
            }
        }
    }

    private fun startPay() {
        // Does nothing until a product is selected and the account has loaded.
        productAdapter?.getSelectedItem()?.let { item ->
            viewModel.urgeAccount.value?.let { account ->
                //充值日、月上限
                when {
                    // The daily limit is checked first, then the monthly one. For example, price
                    // 3000 with 48000 already recharged and a 50000 daily maximum gives 51000 >
                    // 50000, so the daily dialog shows and no order is placed.
                    item.price + account.dayRecharge > account.dayMaxRecharge -> {
                        val day = if (account.dayMaxRecharge % 100 > 0) {
                            DecimalFormat("0.00").format(AmountUtils.toYuan(account.dayMaxRecharge))
                        } else {
                            "${account.dayMaxRecharge / 100}"
                        }
                        WonderDialog.Builder(requireContext()).setTitle(R.string.wallet_pay_quota)
                            .setMessage(
                                resources.getString(
                                    R.string.wallet_pay_quota_hint,
                                    resources.getString(R.string.wallet_pay_quota_day),
                                    day
                                )
                            )
                            .setSingleButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                    item.price + account.monthRecharge > account.monthMaxRecharge -> {
                        //充值月上限
                        val month = if (account.monthMaxRecharge % 100 > 0) {
                            DecimalFormat("0.00").format(AmountUtils.toYuan(account.monthMaxRecharge))
                        } else {
                            "${account.monthMaxRecharge / 100}"
                        }
                        WonderDialog.Builder(requireContext()).setTitle(R.string.wallet_pay_quota)
                            .setMessage(
                                resources.getString(
                                    R.string.wallet_pay_quota_hint,
                                    resources.getString(R.string.wallet_pay_quota_month),
                                    month
                                )
                            )
                            .setSingleButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                    // An order is placed only when both limits pass and this app check succeeds.
                    // Otherwise the tap has no effect.
                    PermissionUtils.isAppInstalled(requireContext(), ShareHelper.codeB) -> {
                        // Disabled to stop duplicate orders until a broadcast, an exception or
                        // onResume enables it again.
                        binding.payPopStartBtn.isEnabled = false
                        viewModel.placeOrder("WX", 0, 0, item.id, "")
                        EventTracker.trackClick(
                            "payDialogPage",
                            "paymentClick",
                            mapOf("source" to sourceType.toString(), "amount" to item.price.toString())
                        )
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        // Three columns, matching the position % 3 column logic in itemDecoration.
        layoutManager = GridLayoutManager(binding.payPopPaymentRv.context, 3)
        binding.payPopPaymentRv.setLayoutManager(layoutManager)
        productAdapter = ProductAdapter(0, productClickListener)
        itemSpace = binding.payPopPaymentRv.context.resources.getDimensionPixelSize(R.dimen.unity_deposit_item_space)
        // Half the spacing goes on each side of an inner gap, so two neighbours together leave one
        // full itemSpace between them.
        halfItemSpace = itemSpace / 2
        binding.payPopPaymentRv.setAdapter(productAdapter)
    }

    fun updateAccountInfo(money: Int, dayMaxRecharge: Long, dayRecharge: Long) {
        // Only the deposit is shown. The day figures are kept in fields, while the limit checks in
        // startPay read urgeAccount directly.
        binding.urgeAccount.setText(money.toString())
        this.dayMaxRecharge = dayMaxRecharge
        this.dayRecharge = dayRecharge
    }

    fun setPayCallback(callback: PayCallBack?) {
        this.payCallback = callback
    }

    private val productClickListener = object : ItemClickListener<PayProductBean> {
        override fun onItemClick(view: View, position: Int, payProductBean: PayProductBean) {
            // Only marks the selection. startPay later reads it back through getSelectedItem.
            productAdapter?.setSelectedPosition(position)
        }
    }

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The adapter position picks the column: column 0 has no left offset and column 2 has
            // no right offset, so the outer edges stay flush with the list while inner gaps get
            // half spacing from each side.
            val position = parent.getChildAdapterPosition(view)
            val size = productAdapter?.getItems()!!.size
            outRect.bottom = if (position < size - layoutManager!!.spanCount) {
                itemSpace
            } else {
                0
            }
            when (position % 3) {
                0 -> {
                    outRect.left = 0
                    outRect.right = halfItemSpace
                    outRect.top = halfItemSpace
                    outRect.bottom = halfItemSpace
                }
                1 -> {
                    outRect.left = halfItemSpace
                    outRect.right = halfItemSpace
                    outRect.top = halfItemSpace
                    outRect.bottom = halfItemSpace
                }
                else -> {
                    outRect.left = halfItemSpace
                    outRect.top = halfItemSpace
                    outRect.bottom = halfItemSpace
                    outRect.right = 0
                }
            }
        }
    }
}
