/*
 * Passes a permission answer to Unity as its ordinal in text form; without a callback the answer
 * is dropped.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.util.PermissionResult
import com.drarivio.unitylib.PermissionCallback
import io.reactivex.functions.Consumer

/** Hands Unity the permission's result, as the PermissionResult ordinal in a string. */
internal class PermissionSuccessHandler(
    private val that: UnityPlayerFragment,
    private val callback: PermissionCallback?
) : Consumer<PermissionResult> {
    override fun accept(result: PermissionResult) {
        // GRANTED gives "0", REJECT "1" and NO_REMIND "2", following the enum's order.
        callback?.onPermissionResult(result.ordinal.toString())
    }
}
