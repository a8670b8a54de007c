/*
 * Sends a push payload map to a home tab or to a web page inside MainActivity.
 */
package com.drarivio.pati.push

import android.util.Patterns
import com.drarivio.pati.ui.MainActivity
import app.common.core.router.web.WebViewLauncher
import logging.core.Logger

object PushJumpAction {
    fun jumpTo(activity: MainActivity, data: HashMap<String, Any>) {
        // These checks match only Int values; a String "1" fails both and reaches the format-error
        // log.
        if (data["msgType"] == 1) {
            // tabType 1, 2 and 3 pass through unchanged, and any other or missing value gives 0,
            // e.g. 5 becomes 0.
            val type = when (data["tabType"]) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
            activity.navigateHomeTab(type)
        } else if (data["msgType"] == 2) {
            val url = data["url"] as String
            pushJumpToHtml(activity, url)
        } else {
            Logger.info("推送信息格式错误:$data")
        }
    }

    private fun pushJumpToHtml(activity: MainActivity, url: String) {
        // Only strings that fully match Android's WEB_URL pattern are opened; others are only
        // logged.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            WebViewLauncher.open(activity, url)
        } else {
            Logger.error("H5推送信息格式错误")
        }
    }
}
