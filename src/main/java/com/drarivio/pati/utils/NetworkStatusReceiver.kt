/*
 * Process-wide tracker of connection type, fed by the connectivity broadcast and by network
 * callbacks, both of which funnel into updateNetworkStatus. The current value is kept in status
 * and mirrored to statusLiveData, which is posted only when the value actually changes. register
 * takes an immediate reading before it starts listening, so status is current even before the
 * first broadcast arrives.
 */
package com.drarivio.pati.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.PatiApplication
import kotlin.jvm.JvmStatic
import logging.core.Logger

/**
 * Description 这是一个监听手机网络信号的BroadcastReceiver.<br>
 */
object NetworkStatusReceiver : BroadcastReceiver() {

    /**
     * 用枚举定义网络环境状态.
     */
    enum class NetworkStatus {
        /** 无网络 */
        NO,
        /** wifi网络 */
        WIFI,
        /** 移动(3G/4G)网络 */
        MOBILE,
        /** 未知的网络 */
        UNKNOWN
    }

    /**
     * Starts as NO, so isConnected reads false until the first update has run.
     */
    var status = NetworkStatus.NO
        private set

    /**
     * Seeded with the initial status; postValue delivers on the main thread, so observers receive
     * it asynchronously.
     */
    val statusLiveData = MutableLiveData<NetworkStatus>().apply {
        postValue(status)
    }

    private val mainHandler = object : Handler(Looper.getMainLooper()) {}
    /**
     * 收到网络信号变化广播时会触发这个方法,更新当前网络状态.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Only the connectivity action triggers a re-read; other intents are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            updateNetworkStatus()
        }
    }


    /**
     * 当前网络是否为手机网络.
     */
    val isMobile: Boolean
        get() = status == NetworkStatus.MOBILE

    /**
     * 当前网络是否为wifi网络.
     */
    val isWifi: Boolean
        get() = status == NetworkStatus.WIFI

    /**
     * 当前是否有网络连接.
     */
    val isConnected: Boolean
        get() = status != NetworkStatus.NO


    @JvmStatic
    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    /**
     * 更新当前网络状态.
     */
    internal fun updateNetworkStatus() {
        val cm = PatiApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
        // If the service lookup does not yield a ConnectivityManager, the safe cast gives null and
        // status is left unchanged.
        cm?.apply {
            val networkInfo = activeNetworkInfo
            // A connected network maps by its type to MOBILE or WIFI, and any other type, such as
            // ethernet, maps to UNKNOWN; no active network, or one that is not connected, gives
            // NO.
            val tempStatus = if (networkInfo?.isConnected == true) {
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> NetworkStatus.MOBILE
                    ConnectivityManager.TYPE_WIFI -> NetworkStatus.WIFI
                    else -> NetworkStatus.UNKNOWN
                }
            } else {
                NetworkStatus.NO
            }
            // Repeated events that produce the same status post nothing and log nothing.
            if (status != tempStatus) {
                updateStatus(tempStatus)
            }
        }
    }

    private fun updateStatus(value: NetworkStatus) {
        if (status != value) {
            status = value
            // Only changed values reach the LiveData, so observers see one emission per
            // transition, for example from WIFI to NO.
            statusLiveData.postValue(value)
            Logger.debug("status changed: $value")
        }
    }

    /**
     * 注册广播.
     */
    @JvmStatic
    fun register(context: Context) {
        updateNetworkStatus()
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * 注册网络回调,网络可用或断开时更新网络状态.
     */
    fun registerNetworkCallbacks() {
        val cm = PatiApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
        // Below Lollipop nothing is registered, and only the broadcast path updates status.
        if (cm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only networks with internet capability over wifi or cellular trigger callbacks; each
            // call registers a new NetworkStatusCallback.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            cm.registerNetworkCallback(request, NetworkStatusCallback())
        }
    }
}
