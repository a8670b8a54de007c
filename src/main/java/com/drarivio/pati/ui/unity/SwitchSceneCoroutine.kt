/*
 * Waits delayMs, then asks Unity to switch scene with args serialized to JSON bytes, as
 * applyWindowScene does.
 */
package com.drarivio.pati.ui.unity

import com.google.gson.Gson
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.utils.InvokeUnityUtils
import app.base.util.codec.StringBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun UnityPlayerActivity.onUnitySceneLoadError(delayMs: Long, args: UnitySceneArgs) {
    withContext(Dispatchers.IO) {
        delay(delayMs)
    }
    // After the delay, serialization and the switch call run on the caller's dispatcher again, not
    // on IO.
    val json = Gson().toJson(args)
    InvokeUnityUtils.switchScene(UnityDataBean(StringBytes.toBytes(json)))
}
