/*
 * Trampoline activity that shows the splash layout and checks incoming extras with
 * PushDelegate.getPushDataMap. When the extras parse, it forwards all of them to MainActivity and
 * finishes. onNewIntent repeats the check for intents delivered to a running instance.
 */
package com.drarivio.pati.push

import android.content.Intent
import android.os.Bundle

import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.ui.MainActivity

import logging.core.Logger

class CustomPushActivity : BaseActivity() {
    private fun dealPushResponse(intent: Intent) {
        val bundle = intent.extras
        bundle?.let {
            // Only a non-null parsed map forwards. A null bundle or a null map leaves this
            // activity open on the splash layout.
            if (PushDelegate.getPushDataMap(it) != null) {
                Logger.tag("text_tg_sytaren").debug("$TAG : bundle $bundle ")
                toMainActivity(it)
            } else {
                Logger.tag("text_tg_sytaren").debug("$TAG dealPushResponse推送信息格式错误")
            }
        }
    }

    private fun toMainActivity(bundle: Bundle?) {
        val intent = Intent(this, MainActivity::class.java)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        dealPushResponse(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest push.
        setIntent(intent)
        dealPushResponse(intent)
    }

    companion object {
        private const val TAG = "CustomPushActivity"
    }
}
