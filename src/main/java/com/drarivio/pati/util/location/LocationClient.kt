/*
 * Turns the ongoing location stream into a one-shot Single.
 */
package com.drarivio.pati.util.location

import com.amap.api.location.AMapLocation
import com.drarivio.pati.utils.location.LocationManager
import io.reactivex.Single

/** One location fix: the first that [LocationManager] reports, or its failure. */
class LocationClient private constructor() {

    /**
     * Each call is cold: subscribing starts a new client, and firstOrError disposes the stream
     * after the first fix, which stops the client; an error from the stream passes through.
     */
    fun locate(): Single<AMapLocation> = LocationManager.instance().observable().firstOrError()

    companion object {
        // Shared instance; it holds no state.
        val instance = LocationClient()
    }
}
