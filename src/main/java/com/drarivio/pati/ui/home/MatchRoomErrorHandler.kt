/*
 * Runs the room match on the IO dispatcher and turns any failure into user feedback. An
 * ApiException with code 100027 is read as upgrade data and shown in an update popup. Other
 * ApiExceptions produce a toast. After any caught exception, the reward callback is dismissed.
 */
package com.drarivio.pati.ui.home

import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.ui.home.pop.UpdatePopWindow

import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.model.PageType
import com.drarivio.pati.net.error.ApiException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun matchRoomWithErrorHandling(
    fragment: HomeFragment,
    position: Int,
    sex: Boolean,
    pageType: PageType,
    popSource: UpdatePopWindow.PopSource
) {
    try {
        withContext(Dispatchers.IO) {
            requestMatchRoom(fragment, position, sex, pageType, popSource)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is ApiException) {
            // this code carries upgrade info in the error data
            if (e.code == 100027) {
                var upgradeCheckBean: UpgradeCheckBean? = null
                try {
                    // Round-trips e.data through JSON so that whatever shape it has maps onto
                    // UpgradeCheckBean; a parse failure leaves the bean null and no popup appears.
                    val json = Gson().toJson(e.data)
                    upgradeCheckBean = Gson().fromJson(json, UpgradeCheckBean::class.java)
                } catch (ex: Exception) {
                }
                if (upgradeCheckBean != null) {
                    UpdatePopWindow(
                        fragment.lifecycle,
                        fragment.binding.root,
                        fragment.mainViewModel,
                        upgradeCheckBean,
                        popSource
                    ).show2()
                }
            } else {
                // only this code shows the server's own message
                val msg =
                    if (e.code == 150004) e.message ?: fragment.context?.getString(
                        R.string.match_room_fail
                    ) else fragment.context?.getString(R.string.match_room_fail)
                (msg ?: fragment.context?.getString(R.string.match_room_fail))?.let {
                    // The message falls back to match_room_fail when e.message is null. Nothing is
                    // shown if the fragment has no context.
                    ToastUtils.show(
                        it
                    )
                }
            }
        }
        // Runs for every caught exception, whether API or not, so the reward callback is closed on
        // any failure.
        val callback = HomeFragment.getRewardCallback(fragment)
        callback?.dismiss()
    }
}
