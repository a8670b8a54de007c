/*
 * Success step of the qmnlAr sign-in, in the same order as PinchFaceLoader: the user first, then
 * the stored scene.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.model.Self
import com.drarivio.unitylib.NativeInterface
import io.reactivex.functions.Consumer

/** After the link's sign-in (pati://…/qmnlAr): hands the user to Unity and loads the scene. */
internal class QmnlArLoader(private val that: UnityPlayerFragment) : Consumer<Self> {
    override fun accept(self: Self) {
        // The user goes to Unity before the scene switch is asked for.
        pushSelfInfo(self)
        // Scene args are read when sign-in succeeds; null means no switch.
        NativeInterface.sceneArgs?.let { SceneArgsLoader(it).run() }
    }
}
