/*
 * Runs account deletion in two steps. A risk panel is shown first; risk_ok swaps it for the
 * deletion panel, where a checkbox enables the OK button. OK opens a dialog that cannot be
 * cancelled, and its positive button calls settingsViewModel.unregister(). The outcome comes back
 * through the any and exception observers. On success the app clears local photos, push
 * registration, the Rong IM session and the user data; on failure it shows a network toast.
 */
package com.drarivio.pati.ui.setting.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.FragmentUnregisterBinding
import com.drarivio.pati.model.UserUnityPhotoUtils
import com.drarivio.pati.view.WonderDialog

import com.drarivio.pati.coroutine.RequestParams
import app.common.core.net.api.ApiClient
import com.drarivio.pati.account.UserManager
import app.core.common.util.LocalDataCleaner
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils

import io.rong.imlib.RongIMClient

import kotlinx.coroutines.launch

/**
 * 注销账号
 */
class UnregisterFragment : BaseStatsFragment<FragmentUnregisterBinding>(), View.OnClickListener {
    /**
     * Set to true when a request starts and back to false when either observer fires; while true,
     * it stops repeat requests and dialog dismissal.
     */
    private var unregistering = false

    override fun FragmentUnregisterBinding.initBinding(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the content below it.
        root.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        back.setOnClickListener(this@UnregisterFragment)
        riskOk.setOnClickListener(this@UnregisterFragment)
        unregisterOk.setOnClickListener(this@UnregisterFragment)
        unregisterCancel.setOnClickListener(this@UnregisterFragment)
        riskContainer.visibility = View.VISIBLE
        // Only checkbox changes update the OK button; its state before the first change is not set
        // here.
        unregisterCb.setOnCheckedChangeListener { _, checked ->
            updateOkButton(this, checked)
        }

        // Bound to viewLifecycleOwner, so results that arrive after the view is destroyed are not
        // handled.
        settingsViewModel.any.observe(viewLifecycleOwner) {
            logoutAndClearData()
            unregistering = false
        }
        settingsViewModel.exception.observe(viewLifecycleOwner) {
            unregistering = false
            ToastUtils.show(R.string.network_error)
        }
    }

    /**
     * 清空个人资料，注销推送等
     */
    private fun logoutAndClearData() {
        // Runs in lifecycleScope, so the steps are cancelled if the fragment's lifecycle ends
        // first.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            // The steps run in order: delete photos, start the push request, log out of Rong IM,
            // then log out the user. The push request runs asynchronously and is not awaited.
            UserUnityPhotoUtils.deleteUnityPhotos(PatiApplication.application)
            // 取消推送
            subscribeUnregisterPush()
            // 断开融云链接
            RongIMClient.getInstance().logout()
            // 清空数据
            UserManager.logout({
                // The clearing call is passed to UserManager.logout as its first argument.
                LocalDataCleaner.clear(PatiApplication.application)
            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Back and cancel do the same thing.
            R.id.back, R.id.unregister_cancel -> {
                navigateBack()
            }
            R.id.risk_ok -> {
                binding.title.setText(R.string.setting_unregister)
                binding.riskContainer.visibility = View.GONE
                binding.unregisterContainer.visibility = View.VISIBLE
            }
            R.id.unregister_ok -> {
                // Clicks with the box unchecked are ignored, on top of the button being disabled.
                if (binding.unregisterCb.isChecked) {
                    WonderDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setMessage(R.string.setting_unregister_ok_hint)
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            if (!unregistering) {
                                // While a request is pending, cancel does nothing, and the
                                // non-cancelable dialog stays open.
                                dialog.dismiss()
                            }
                        }
                        .setPositiveButton(R.string.confirm_password) { _, _ ->
                            if (!unregistering) {
                                unregistering = true
                                // Results return only through the any and exception observers set
                                // in initBinding.
                                settingsViewModel.unregister()
                            }
                        }
                        .show()
                }
            }
        }
    }

    private fun updateOkButton(binding: FragmentUnregisterBinding, checked: Boolean) {
        binding.unregisterOk.isEnabled = checked
    }

    /**
     * 注销推送
     */
    private fun subscribeUnregisterPush() {
        // The request runs on the IO scheduler and its result is handled on the main thread.
        // Success and failure are only logged, and the subscription is handed to addDisposable.
        val disposable = ApiClient.patiApi
            .unRegisterPushId()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                logPushSuccess()
            }, {
                logPushFailure(it)
            })
        addDisposable(disposable)
    }

    private fun logPushSuccess() {
        timber.log.Timber.d("推送注销成功 ")
    }

    private fun logPushFailure(e: Throwable) {
        timber.log.Timber.d("推送注销失败: ${e.message}")
    }

    /**
     * There is no extra cleanup for this screen.
     */
    override fun onFragmentCleanup() {
        // do nothing
    }
}
