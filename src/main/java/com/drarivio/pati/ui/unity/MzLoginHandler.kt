/*
 * Writes the signed-in Self as JSON into NativeInterface.mzSelfInfo as a side effect, then passes
 * the same Self on unchanged, in the shape a Single's flatMap takes.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.model.Self
import com.drarivio.unitylib.NativeInterface
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Keeps the user signed in through the link for Unity (NativeInterface.mzSelfInfo). */
internal class MzLoginHandler(private val that: UnityPlayerFragment) : Function<Self, SingleSource<Self>> {
    override fun apply(self: Self): SingleSource<Self> {
        NativeInterface.mzSelfInfo = Gson().toJson(self)
        return Single.just(self)
    }
}
