/*
 * Network callback that asks NetworkStatusReceiver to recompute the current status whenever a
 * matching network becomes available or is lost.
 */
package com.drarivio.pati.utils

import android.net.ConnectivityManager
import android.net.Network

class NetworkStatusCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkStatusReceiver.updateNetworkStatus()
    }

    override fun onLost(network: Network) {
        NetworkStatusReceiver.updateNetworkStatus()
    }
}
