/*
 * Loops on a one-second delay, storing and sending the user's profile JSON to Unity, until
 * NativeInterface has an interface and marks the profile complete.
 */
package com.drarivio.pati.ui.unity

import com.google.gson.Gson
import com.drarivio.pati.model.Self
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.utils.InvokeUnityUtils
import com.drarivio.pati.account.UserManager
import app.base.util.codec.StringBytes
import kotlinx.coroutines.delay

suspend fun UnityPlayerActivity.selfInfoSyncLoop() {
    // With no user it returns at once; the profile is read only once, so changes made while
    // looping are not sent.
    val self: Self = UserManager.getSelf() ?: return
    // Keep pushing the own profile to Unity until it reports it as complete
    while (NativeInterface.unityInterface == null || !NativeInterface.selfInfoComplete) {
        // Each pass refreshes the stored JSON on NativeInterface and pushes the same snapshot to
        // Unity.
        NativeInterface.selfInfo = Gson().toJson(self)
        val json = Gson().toJson(self)
        InvokeUnityUtils.selfInfoChanged(UnityDataBean(StringBytes.toBytes(json)))
        delay(1000)
    }
}
