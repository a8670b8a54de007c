/*
 * Serializes scene arguments and asks Unity to switch to that scene, synchronously on the caller's
 * thread.
 */
package com.drarivio.pati.ui.unity

import app.base.util.codec.StringBytes
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.utils.InvokeUnityUtils
import com.google.gson.Gson

/** Switches Unity to the scene of the navigation arguments. */
internal class SceneArgsLoader(private val args: UnitySceneArgs) : Runnable {
    override fun run() {
        // The Gson JSON of args is turned into bytes by StringBytes and wrapped in a
        // UnityDataBean; each call builds a new Gson.
        InvokeUnityUtils.switchScene(UnityDataBean(StringBytes.toBytes(Gson().toJson(args))))
    }
}
