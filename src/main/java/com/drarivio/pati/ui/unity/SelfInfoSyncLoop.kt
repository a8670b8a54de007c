package com.drarivio.pati.ui.unity

import com.google.gson.Gson
import com.drarivio.pati.model.Self
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.utils.InvokeUnityUtils
import base.app.core.user.UserManager
import base.app.core.util.JsonBytes
import kotlinx.coroutines.delay

suspend fun UnityPlayerActivity.selfInfoSyncLoop() {
    // Without a current user nothing is sent and the loop never starts.
    val self: Self = UserManager.currentSelf() ?: return
    // Keep pushing the own profile to Unity until it reports it as complete
    while (NativeInterface.unityInterface == null || !NativeInterface.selfInfoComplete) {
        NativeInterface.setSelfInfo(Gson().toJson(self))
        val json = Gson().toJson(self)
        InvokeUnityUtils.selfInfoChanged(UnityDataBean(JsonBytes.encode(json)))
        // Resends once per second; loops until Unity exists and sets selfInfoComplete.
        delay(1000)
    }
}
