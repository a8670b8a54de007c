/*
 * Forwards analytics events reported by Unity to whichever `StatsDelegate` the host has installed.
 * Each static method passes its arguments through unchanged, and if no delegate is set, the safe
 * call turns the event into a no-op.
 */
package com.drarivio.unitylib

object UnityStatsInterface {
    /**
     * Events raised while this is null are dropped, not queued, so it must be set before Unity
     * starts reporting.
     */
    var statsDelegate: StatsDelegate? = null

    @JvmStatic
    fun onEvent(json: String, reportType: Int) {
        statsDelegate?.onEvent(json, reportType)
    }

    @JvmStatic
    fun onPageExposureEvent(pageName: String, referPageName: String, duration: Long) {
        statsDelegate?.onPageExposureEvent(pageName, referPageName, duration)
    }

    @JvmStatic
    fun onBtnClickEvent(pageName: String, btnName: String, json: String) {
        statsDelegate?.onBtnClickEvent(pageName, btnName, json)
    }

    @JvmStatic
    fun onContentExposureEvent(pageName: String, contentName: String, json: String) {
        statsDelegate?.onContentExposureEvent(pageName, contentName, json)

    }

    @JvmStatic
    fun onOtherEvent(pageName: String, otherName: String, json: String) {
        statsDelegate?.onOtherEvent(pageName, otherName, json)

    }

    /**
     * Mirrors the static methods one-to-one, with the same parameters in the same order.
     */
    interface StatsDelegate {
        fun onEvent(json: String, reportType: Int)
        fun onPageExposureEvent(pageName: String, referPageName: String, duration: Long)

        fun onBtnClickEvent(pageName: String, btnName: String, json: String)

        fun onContentExposureEvent(pageName: String, contentName: String, json: String)

        fun onOtherEvent(pageName: String, otherName: String, json: String)

    }
}
