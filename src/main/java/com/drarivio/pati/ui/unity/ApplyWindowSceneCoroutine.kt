/*
 * Readies the activity window for a Unity scene, then asks Unity to switch to it. The window gets
 * a black background, fullscreen, the shared window style and cutout handling, and the scene
 * arguments are sent as JSON bytes.
 */
package com.drarivio.pati.ui.unity

import android.os.Build
import android.view.WindowManager
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.utils.InvokeUnityUtils
import com.drarivio.pati.util.WindowUtils
import app.base.util.codec.StringBytes

suspend fun UnityPlayerActivity.applyWindowScene(sceneArgs: UnitySceneArgs?) {
    window?.setBackgroundDrawableResource(R.color.black)
    window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    WindowUtils.applyWindowStyle(this@applyWindowScene)

    // Cutout mode exists only from API 28; short-edges lets content draw into the notch area, and
    // the attributes must be assigned back to take effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp = window?.attributes
        lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window?.attributes = lp
    }

    val json = Gson().toJson(sceneArgs)
    InvokeUnityUtils.switchScene(UnityDataBean(StringBytes.toBytes(json)))
}
