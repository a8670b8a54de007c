/*
 * Handles a tapped Umeng notification. onCreate shows the splash image, preferring a stored
 * background file. onMessage parses the JSON body into UmengPushBean, copies msgType, tabType and
 * url from its extra into the extras for MainActivity, reports a click event, then starts
 * MainActivity and finishes. MainActivity is started even when the body is missing or fails to
 * parse, just without those extras.
 */
package com.drarivio.pati.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.umeng.message.UmengNotifyClickActivity

import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.common.EventTracker

import java.io.File

import logging.core.Logger

class MyPushActivity : UmengNotifyClickActivity() {
    /**
     * Assigned in onCreate, which must happen before initSplashBg reads it.
     */
    private lateinit var imageContent: ImageView
    private fun initSplashBg() {
        // A stored path whose file is gone is cleared, so later launches skip it. With no path or
        // no file, the bundled splash_image is shown.
        AppPreferences.splashBgPath?.let { path ->
            val file = File(path)
            if (file.exists()) {
                imageContent.setImageURI(Uri.fromFile(file))
            } else {
                AppPreferences.splashBgPath = null
                imageContent.setImageResource(R.drawable.splash_image)
            }
        }?:imageContent.setImageResource(R.drawable.splash_image)
    }

    public override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        //获取消息中的bundle值
        val body: String? = intent?.getStringExtra("body")
        val bundle: Bundle? = if (intent == null) {
            null
        } else {
            intent.extras
        }
        Log.d("text_tg_sytaren", "$TAG bundle : $bundle")
        val intent1 = Intent(this, MainActivity::class.java)
        // Stays -1 when the body is empty or unparsable, or has no extra.
        var msgType = -1
        if (body != null && body.isNotEmpty())  {
            Log.d("text_tg_sytaren", "$TAG body : $body")
            var umengPushBean: UmengPushBean? = null
            try {
                // A parse failure is logged and leaves umengPushBean null, which skips the extras
                // and the click report.
                umengPushBean = Gson().fromJson(body, UmengPushBean::class.java)
            } catch (e: java.lang.Exception) {
                Log.d("text_tg_sytaren", "$TAG : umeng push 解析异常 ")
            }
            if (umengPushBean != null) {
                val pushBean = umengPushBean.extra
                if (pushBean != null) {
                    Logger.tag(TAG.toString()).debug("$TAG : umengPushBean $pushBean ")
                    val msgBundle = Bundle().apply {
                        putInt("msgType", pushBean.msgType)
                        putInt("tabType", pushBean.tabType)
                        putString("url", pushBean.url)
                    }

                    Logger.tag("text_tg_sytaren").debug("$TAG : bundle $msgBundle ")
                    intent1.putExtras(msgBundle)
                    // Maps the push to a report code. msgType 1 with tabType 1, 2 or 3 gives 2, 3
                    // or 4, and any other tab gives 1. msgType 2 gives 8, and anything else gives
                    // -1. For example, msgType 1 with tabType 3 reports 4.
                    msgType = when (pushBean.msgType) {
                        1 -> {
                            when (pushBean.tabType) {
                                1 -> 2
                                2 -> 3
                                3 -> 4
                                else -> 1
                            }
                        }
                        2 -> 8
                        else -> -1
                    }
                    //日志上报
                    var txt = umengPushBean.body?.title
                    if (txt == null) {
                        txt = ""
                    } else {
                        if (txt.length > 10) txt = txt.substring(0, 10)
                    }

                    reportClickEvent(msgType.toString(), txt)
                }
            }
        } else {
            Log.d("text_tg_sytaren", "$TAG : umeng push died ")
        }

        startActivity(intent1)
        finish()
    }

    private fun reportClickEvent(type: String, value: String) {
        // Sends the mapped code as type and the title snippet as value, under rongyunPush and
        // PushClick.
        EventTracker.trackEvent("rongyunPush", "PushClick", linkedMapOf("type" to type, "value" to value))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        imageContent = findViewById(R.id.image_content)
        initSplashBg()
    }

    companion object {
        val TAG = MyPushActivity::class.java
    }
}
