/*
 * Adapts AMap's listener-based client to RxJava. The client, its listener and its cleanup exist
 * only inside one subscription, so the shared instance holds no state. Callers such as
 * LocationClient take as many fixes as they need and then dispose.
 */
package com.drarivio.pati.utils.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.drarivio.pati.PatiApplication
import io.reactivex.Observable

/**
 * The device's location through AMap: each subscription starts a location client, hands on each
 * fix with its address, ends with an error when the device reports a failure, and stops the client
 * when disposed.
 */
class LocationManager private constructor() {

    fun observable(): Observable<AMapLocation> = Observable.create { emitter ->
        val client = AMapLocationClient(PatiApplication.application)
        // Only errorCode LOCATION_SUCCESS counts as success, and every successful callback is
        // emitted until disposal.
        val listener = AMapLocationListener { location ->
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                emitter.onNext(location)
            } else {
                // After an error the emitter disposes, which runs the cancellable; tryOnError
                // keeps a failure that arrives after disposal from being reported as
                // undeliverable.
                emitter.tryOnError(IllegalStateException(location.errorInfo))
            }
        }
        // isNeedAddress asks AMap to fill in the address fields of each fix.
        client.setLocationOption(AMapLocationClientOption().apply { isNeedAddress = true })
        client.setLocationListener(listener)
        // Set before startLocation, so any disposal after the start stops the client and removes
        // the listener.
        emitter.setCancellable {
            client.unRegisterLocationListener(listener)
            client.stopLocation()
        }
        // Started last, once the option, listener and cleanup are in place.
        client.startLocation()
    }

    companion object {
        /**
         * Created eagerly; instance() is the only way to reach it.
         */
        private val instance = LocationManager()

        fun instance(): LocationManager = instance
    }
}
