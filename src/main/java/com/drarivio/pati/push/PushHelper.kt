/*
 * Sets up the push agent and handles taps on push notifications. init gets the agent, sets the
 * resource package name, registers a callback and installs the click handler. The callback stores
 * the registration id in rid on success and clears it on failure, so rid stays null until
 * registration succeeds. A tap shortens the title, turns the msgType and tabType extras into a
 * position code, reports a PushClick event, then lets the default handler open the target. Any
 * exception opens MainActivity instead.
 */
package com.drarivio.pati.push

import android.content.Context
import android.content.Intent
import android.util.Log
import com.drarivio.pati.ui.MainActivity
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.drarivio.pati.common.EventTracker
import logging.core.Logger

object PushHelper {
    private var mPushAgent: PushAgent? = null
    var rid: String? = null

    private val umengRegisterCallback = object : IUmengRegisterCallback {
        override fun onSuccess(registrationId: String?) {
            Logger.info("registrationId : $registrationId")
            rid = registrationId
        }

        override fun onFailure(errorCode: String?, errorMessage: String?) {
            Logger.info("getRegistrationId failure")
            rid = null
        }
    }

    /*推送点击处理器 用于解析上报友盟推送事件*/
    private val notificationClickHandler = object : UmengNotificationClickHandler() {
        override fun openActivity(context: Context, msg: UMessage) {
            try {
                var title = msg.title
                // Keeps at most the first 10 characters, e.g. an 18-character title "Hello world,
                // today" becomes "Hello worl"; a null title throws and falls into the catch.
                title = if (title.length > 10) title.substring(0, 10) else title
                // Extras are compared as strings: msgType "1" with tabType "2" gives 3, msgType
                // "1" with a missing tabType gives 1, msgType "2" gives 8, and anything else,
                // including no msgType, gives -1.
                val position = when (msg.extra["msgType"]) {
                    "1" -> when (msg.extra["tabType"]) {
                        "1" -> 2
                        "2" -> 3
                        "3" -> 4
                        else -> 1
                    }

                    "2" -> 8
                    else -> -1
                }
                Log.e("text_tg_dev", "UmengNotificationClickHandler  :$msg")
                reportClickEvent(position.toString(), title)
                // The click is reported before the default open runs, so the event is still sent
                // if opening throws and the fallback below starts MainActivity.
                super.openActivity(context, msg)
            } catch (e: Exception) {
                context.startActivity(Intent(context, MainActivity::class.java))
                Log.e("push启动异常", e.message.toString())
            }
        }
    }
    private fun reportClickEvent(type: String, value: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = type
        map["value"] = value
        EventTracker.trackEvent("rongyunPush", "PushClick", map)
    }

    /**
     * Each agent call goes through a safe call, so if getInstance returns null the callback and
     * click handler are never attached.
     */
    fun init(context: Context) {
        mPushAgent = PushAgent.getInstance(context)?.apply {
            resourcePackageName = "com.drarivio.pati" // 配置资源包名
        }
        mPushAgent?.apply {
            register(umengRegisterCallback)
        }
        mPushAgent?.setNotificationClickHandler(notificationClickHandler)
    }
}
