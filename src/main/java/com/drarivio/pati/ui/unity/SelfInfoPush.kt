/*
 * Converts the user to JSON once and uses the same string both for the copy stored on
 * NativeInterface and for Unity's change notice.
 */
package com.drarivio.pati.ui.unity

import app.base.util.codec.StringBytes
import com.drarivio.pati.model.Self
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.utils.InvokeUnityUtils
import com.google.gson.Gson

/** Hands the signed-in user to Unity as JSON. */
internal fun pushSelfInfo(self: Self) {
    val json = Gson().toJson(self)
    // Stored first, replacing any earlier user, so the value is in place before selfInfoChanged
    // announces it.
    NativeInterface.selfInfo = json
    InvokeUnityUtils.selfInfoChanged(UnityDataBean(StringBytes.toBytes(json)))
}
