/*
 * Passes Xiaomi push callbacks on to other push handlers. Notification arrivals and clicks are
 * converted with PushUtils and handed to the io.rong PushManager as XIAOMI. Pass-through payloads
 * go as UTF-8 bytes into a lazily built AgooFactory. A successful register command reports its
 * token to PushManager, to NotifManager and by broadcast. The agooFactory field is the only state
 * kept between callbacks.
 */
package com.drarivio.pati.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

import io.rong.push.PushManager
import io.rong.push.PushType
import io.rong.push.core.PushUtils

import java.nio.charset.Charset

import org.android.agoo.control.AgooFactory
import org.android.agoo.control.NotifManager

class MiPushReceiver : PushMessageReceiver() {
    /**
     * Built on the first pass-through message and reused by later messages handled by the same
     * instance.
     */
    private var agooFactory: AgooFactory? = null
    private val TAG = MiPushReceiver::class.java.simpleName
    private val MI_TOKEN = "MI_TOKEN"

    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        Log.d(TAG, "onCommandResult is called. $message")
    }

    //接收服务器推送的通知栏消息
    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage) {
        Log.d(TAG, "onNotificationMessageArrived is called. $message")
        val pushMessage = PushUtils.transformToPushMessage(message.content)
        // A null conversion result skips the arrival report.
        if (pushMessage != null) {
            PushManager.getInstance()
                .onNotificationMessageArrived(context, PushType.XIAOMI, pushMessage)
        }
    }

    //接收服务器推送的通知栏消息
    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage) {
        Log.d(TAG, "onNotificationMessageClicked is called. $message")
        //点击通知栏消息事件
        val pushMessage = PushUtils.transformToPushMessage(message.content)
        // The converted message is passed to the click handler without a null check, unlike the
        // arrival path.
        PushManager.getInstance()
            .onNotificationMessageClicked(context, PushType.XIAOMI, pushMessage)
    }

    //接收服务器推送的透传消息。
    override fun onReceivePassThroughMessage(
        context: Context?,
        message: MiPushMessage
    ) {
        Log.d(TAG, "onReceivePassThroughMessage is called. $message")
        // Any Throwable from init or delivery is logged and swallowed, so the callback always
        // returns normally.
        try {
            val msg = message.content
            Log.d(TAG, "MiPushBroadcastReceiver, onReceivePassThroughMessage " + arrayOf<Any>("msg", msg))
            // init runs once, right after the factory is first built.
            if (agooFactory == null) {
                agooFactory = AgooFactory()
                agooFactory?.init(context, null, null)
            }

            agooFactory?.let {
                it.msgRecevie(msg.toByteArray(Charset.forName("UTF-8")), "xiaomi", null)
            }
        } catch (t: Throwable) {
            Log.e(TAG, "MiPushBroadcastReceiver  onReceivePassThroughMessage ${t.message}")
        }
    }

    //接收客户端向服务器发送命令消息后返回的响应
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val commandArguments = message.commandArguments
        // For a register command, the first argument is the token passed on below.
        val cmdArg1 = if (commandArguments != null && commandArguments.size > 0) commandArguments[0] as String else null
        val cmdArg2 = if (commandArguments != null && commandArguments.size > 1) commandArguments[1] as String else null
        Log.d(TAG, "onReceiveRegisterResult. cmdArg1: $cmdArg1; cmdArg2:$cmdArg2")
        // Only the register command is acted on. A non-zero resultCode is reported as a
        // request_token error carrying that code.
        if ("register" == command) {
            if (message.resultCode == 0L) {
                PushManager.getInstance().onReceiveToken(context, PushType.XIAOMI, cmdArg1)
            } else {
                PushManager.getInstance().onErrorResponse(context, PushType.XIAOMI, "request_token", message.resultCode)
            }
        }
        val cmdArg3 =
            if (commandArguments != null && commandArguments.size > 1) commandArguments[1] as String else null
        // regId is set only for a successful register, so the reporting block runs only then and
        // only when the token is non-empty.
        val regId = if ("register" == command && message.resultCode == 0L) cmdArg1 else null
        Log.d(TAG, "MiPushBroadcastReceiver onReceiveRegisterResult  regId: $regId")
        if (!TextUtils.isEmpty(regId)) {
            //向阿里推送平台上报厂商Token
            val agooFactory = NotifManager()
            agooFactory.init(context.applicationContext)
            agooFactory.reportThirdPushToken(regId, "MI_TOKEN")

            // The same token is broadcast under this action with the extra key token.
            val intent = Intent("com.taobao.android.mipush.token")
            intent.putExtra("token", regId)
            context.sendBroadcast(intent)
        }
    }

}
