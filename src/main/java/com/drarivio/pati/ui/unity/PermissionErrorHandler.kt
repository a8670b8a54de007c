/*
 * Turns any error of a permission request into the NO_REMIND answer, so Unity still gets an
 * answer.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.util.PermissionResult
import com.drarivio.unitylib.PermissionCallback
import io.reactivex.functions.Consumer

/** A failed permission request reaches Unity as NO_REMIND. */
internal class PermissionErrorHandler(
    private val that: UnityPlayerFragment,
    private val callback: PermissionCallback?
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // NO_REMIND is the third constant, so Unity receives "2"; without a callback the error is
        // dropped.
        callback?.onPermissionResult(PermissionResult.NO_REMIND.ordinal.toString())
    }
}
