/*
 * Routes calls coming from the Unity side to native Android work. A method-name string selects a
 * branch, an optional JSON object text supplies the arguments, and an optional callback object is
 * passed on when it implements the interface that branch needs. Most branches read typed fields
 * from the parsed object and forward them to NativeInterface.delegate, and do nothing when that
 * delegate is null. A few branches act directly: they update NativeInterface flags, refresh the
 * user, release resources, write to the Android log or update the avatar. The small getters
 * convert one field each and turn an explicit JSON null into a Kotlin null.
 */
package com.drarivio.unitylib.utils

import android.content.pm.ActivityInfo
import android.util.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.drarivio.pati.ui.unity.UnityPlayerActivity
import com.drarivio.pati.ui.unity.chat.ChatMessageReceiveCallback
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import com.drarivio.pati.ui.unity.chat.ChatTotalUnreadCountCallBack
import com.drarivio.pati.ui.unity.chat.ChatUnreadCountChangedListener
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.unitylib.ImageSelectorCallback
import com.drarivio.unitylib.InputCallback
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.PermissionCallback
import com.drarivio.unitylib.UnityToNativeCallBack
import app.core.base.unity.resource.ResourceReleaser
import app.core.base.unity.resource.avatar.UserAvatarUpdater
import com.drarivio.pati.account.UserManager
import logging.core.Logger
import java.io.File
import java.io.IOException
import org.json.JSONException

/**
 * Holds no fields of its own, so each call to invokeNativeMethod is handled independently; any
 * state it reads or changes lives in NativeInterface or in the services it calls.
 */
object InvokeNativeCallBackUtil {
    /**
     * 解析json的数据，值为JsonNull时返回null
     * @param getJson json对象
     * @param key 键
     * @return 返回对应的值，null引用
     */
    private fun getString(getJson: JsonObject, key: String): String? {
        // Only an explicit JSON null becomes null. Any other element goes through asString, so a
        // numeric field such as 5 comes back as the text "5".
        return if (getJson[key].isJsonNull) null else getJson[key].asString
    }

    /**
     * Same null rule as getString. asInt also parses numeric text, so a field holding "7" yields
     * 7.
     */
    private fun getInt(getJson: JsonObject, key: String): Int? {
        return if (getJson[key].isJsonNull) null else getJson[key].asInt
    }

    /**
     * Float variant of the same pattern; an integer field such as 2 comes back as 2.0f.
     */
    private fun getFloat(getJson: JsonObject, key: String): Float? {
        return if (getJson[key].isJsonNull) null else getJson[key].asFloat
    }

    /**
     * Same null rule. asBoolean parses a string element, so "true" gives true and any other text
     * gives false.
     */
    private fun getBoolean(getJson: JsonObject, key: String): Boolean? {
        return if (getJson[key].isJsonNull) null else getJson[key].asBoolean
    }

    /**
     * Long variant. It keeps values beyond Int range, such as 3000000000, that asInt could not
     * hold.
     */
    private fun getLong(getJson: JsonObject, key: String): Long? {
        return if (getJson[key].isJsonNull) null else getJson[key].asLong
    }

    /**
     * Unity调用Native方法
     */
    @Throws(IOException::class, JSONException::class)
    fun invokeNativeMethod(activity: UnityPlayerActivity?, method: String, args: String? = null, callback: UnityToNativeCallBack? = null) {

        // These locals are all null and never reassigned. Each "if (callback is X) callback else
        // x" below therefore passes the caller's callback when it implements X and null otherwise.
        // For example, a PayCallBack sent with START_KEYBOARD reaches startKeyboard as null.
        val permissionCallback: PermissionCallback? = null
        val inputCallback: InputCallback? = null
        val imageSelectorCallback: ImageSelectorCallback? = null
        val chatTotalUnreadCountCallback: ChatTotalUnreadCountCallBack? = null
        val chatMessageReceiveCallback: ChatMessageReceiveCallback? = null
        val chatUnreadCountChangedListener: ChatUnreadCountChangedListener? = null
        val payCallback: PayCallBack? = null
        val chatMessageSendCallback: ChatMessageSendCallback? = null
        val chatRoomOperationCallback: ChatRoomOperationCallback? = null

        // args must be the text of a JSON object, because asJsonObject fails on an array or a
        // primitive. When args is null, json is null: every branch guarded by json != null then
        // does nothing, while branches that need no arguments still run.
        val json = if (args == null) null else JsonParser().parse(args).asJsonObject

        //初始化部分
        when (method) {
            // These first branches are exact matches on the initialization-related names. Any
            // other name falls through to the condition list in the else branch, where the first
            // true condition wins and an unknown method does nothing.
            UnityInvokeNativeMethod.INIT_FINISH.method -> {
                Logger.debug("unity init finish")
                // Both flags are updated before preloadDelegate is told, so initFinish already
                // sees selfInfoComplete true and preload false when it runs.
                NativeInterface.selfInfoComplete = true
                NativeInterface.preload = false
                if (NativeInterface.preloadDelegate != null) {
                    NativeInterface.preloadDelegate!!.initFinish()
                }
            }
            // Only the flag is set; no delegate is notified for this method.
            UnityInvokeNativeMethod.SELF_INFO_CHANGE_COMPLETE.method -> NativeInterface.selfInfoComplete = true
            // Like most branches, this request is dropped silently when NativeInterface.delegate
            // is null.
            UnityInvokeNativeMethod.CHOICE_BACKGROUND_MUSIC.method -> if (NativeInterface.delegate != null) {
                NativeInterface.delegate!!.choiceBackgroundMusic()
            }
            UnityInvokeNativeMethod.PLAY_NEXT_BACKGROUND_MUSIC.method -> if (NativeInterface.delegate != null) {
                NativeInterface.delegate!!.playNextBackgroundMusic()
            }
            else -> {
                when {
                    method == UnityInvokeNativeMethod.SHARE_GIF.method -> if (json != null) {//分享gif图
                        // platform, type and menId are read as required ints. path goes through
                        // getString and then !!, so an explicit null path throws
                        // NullPointerException before the delegate check is reached.
                        val appId = json["platform"].asInt
                        val appPath = getString(json, "path")!!
                        val appType = json["type"].asInt
                        val ugcId = json["menId"].asInt

                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.shareGIF(appId, appPath, appType, ugcId)
                    }
                    method == UnityInvokeNativeMethod.SAVE_GIF.method -> if (json != null) {//保存图片
                        // Both paths are forced non-null with !!, so a JSON null in either one
                        // throws before any save is attempted.
                        val tmpPath = getString(json, "tmpPath")!!
                        val destPath = getString(json, "destPath")!!
                        val ugcId = json["menId"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.saveGIF(tmpPath, destPath, ugcId)
                    }
                    method == UnityInvokeNativeMethod.FEED_BACK.method -> if (json != null) {//反馈
                        // type may be null here, and it is passed to feedBack unchanged.
                        val type = getString(json, "type")

                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.feedBack(type)
                    }
                    // Needs no arguments, so it runs even when args is null.
                    method == UnityInvokeNativeMethod.ON_FINISH.method -> {
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.onFinish()
                    }
                    method == UnityInvokeNativeMethod.SET_SCREEN_ORIENTATION.method -> {
                        // Portrait is the default. json.get returns null for an absent key, so
                        // {"o":0} passes 0 while {} passes SCREEN_ORIENTATION_PORTRAIT.
                        var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        if (json != null) {
                            val o = json.get("o")
                            if (o != null) {
                                orientation = o.asInt
                            }
                            // This call sits inside the json check, so with no args the
                            // orientation is not set at all, not even to the default.
                            if (NativeInterface.delegate != null) NativeInterface.delegate!!.setScreenOrientation(orientation)
                        }
                    }
                    method == UnityInvokeNativeMethod.RESTORE_SCREEN_ORIENTATION.method -> {
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.restoreScreenOrientation()
                    }
                    method == UnityInvokeNativeMethod.GET_VERSION_CODE.method -> {
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.getVersionCode()
                    }
                    // Handled without the delegate, so it runs even when NativeInterface.delegate
                    // is null; the same holds for the resource release below.
                    method == UnityInvokeNativeMethod.REFRESH_USER_INFO.method -> {
                        UserManager.refresh() //刷新用户信息
                    }
                    method == UnityInvokeNativeMethod.RELEASE_LOADED_FILES.method -> {
                        ResourceReleaser.release()
                    }
                    method == UnityInvokeNativeMethod.START_KEYBOARD.method -> if (json != null) {
                        //弹出系统键盘
                        val initText = getString(json, "initText")
                        val confirmText = getString(json, "confirmText")
                        val hint = getString(json, "hint")
                        // The three text fields may be null, but length and layoutType must be
                        // present as numbers.
                        val length = json["length"].asInt
                        val layoutType = json["layoutType"].asInt

                        // Typed text or a cancel can only reach Unity through the callback when it
                        // implements InputCallback; otherwise startKeyboard gets null.
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.startKeyboard(initText, confirmText, hint, length, layoutType, if (callback is InputCallback) callback else inputCallback)
                    }
                    method == UnityInvokeNativeMethod.ON_BACK_PRESSED.method -> if (NativeInterface.delegate != null) {
                        NativeInterface.delegate!!.processBack()
                    }
                    method == UnityInvokeNativeMethod.REQUEST_PERMISSION.method -> if (json != null) {
                        // The permission name may be null and is forwarded as is.
                        val p = getString(json, "permission")
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.requestPermission(p, if (callback is PermissionCallback) callback else permissionCallback)
                    }
                    method == UnityInvokeNativeMethod.GET_CHAT_TOTAL_UNREAD_COUNT.method -> if (NativeInterface.delegate != null) {
                        // The total count is handed to the callback only if it implements
                        // ChatTotalUnreadCountCallBack.
                        NativeInterface.delegate!!.getChatTotalUnreadCount(
                                if (callback is ChatTotalUnreadCountCallBack) callback else chatTotalUnreadCountCallback)
                    }
                    method == UnityInvokeNativeMethod.OPEN_CONVERSATION_ACTIVITY.method -> if (NativeInterface.delegate != null) {
                        NativeInterface.delegate!!.openConversationListActivity()
                    }
                    method == UnityInvokeNativeMethod.OPEN_CHAT_ACTIVITY.method -> if (json != null) {
                        val uid = getString(json, "uid")
                        // uid may be null, while type must be a number.
                        val messageType = json["type"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.openChatActivity(uid, messageType)
                    }
                    method == UnityInvokeNativeMethod.OPEN_TRANSPARENT_ACTIVITY.method -> if (NativeInterface.delegate != null) {
                        NativeInterface.delegate!!.openTransparentActivity()
                    }
                    method == UnityInvokeNativeMethod.SEND_COMMAND_MESSAGE.method -> if (json != null) {
                        // uid, name and data are forced non-null with !!, and chatType is a
                        // required int. chatType goes first in the delegate's argument order.
                        val uid = getString(json, "uid")!!
                        val name = getString(json, "name")!!
                        val data = getString(json, "data")!!
                        val chatType = json["chatType"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.sendCommandMessage(chatType, uid, name, data, if (callback is ChatMessageSendCallback) callback else chatMessageSendCallback)
                    }
                    method == UnityInvokeNativeMethod.SEND_TEXT_MESSAGE.method -> if (json != null) {
                        // Same rules as the command message: uid and text must not be JSON null,
                        // and chatType must be numeric.
                        val uid = getString(json, "uid")!!
                        val text = getString(json, "text")!!
                        val chatType = json["chatType"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.sendTextMessage(chatType, uid, text, if (callback is ChatMessageSendCallback) callback else chatMessageSendCallback)
                    }
                    method == UnityInvokeNativeMethod.RECEIVE_MESSAGE_LISTENER.method -> if (NativeInterface.delegate != null) {
                        // Registers the receive listener with the caller's callback; a callback of
                        // any other type is registered as null.
                        NativeInterface.delegate!!.setOnReceiveMessageListener(
                                if (callback is ChatMessageReceiveCallback) callback else chatMessageReceiveCallback)
                    }
                    method == UnityInvokeNativeMethod.UNREAD_COUNT_CHANGED_LISTENER.method -> if (NativeInterface.delegate != null) {
                        // Same pattern for unread-count changes, keyed on
                        // ChatUnreadCountChangedListener.
                        NativeInterface.delegate!!.setOnUnreadCountChangedListener(
                                if (callback is ChatUnreadCountChangedListener) callback else chatUnreadCountChangedListener)
                    }
                    method == UnityInvokeNativeMethod.JOIN_CHAT_ROOM.method -> if (json != null) {
                        // chatRoomId may be null, but defMessageCount must be a number.
                        val chatRoomId = getString(json, "chatRoomId")
                        val defMessageCount = json["defMessageCount"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.joinChatRoom(chatRoomId, defMessageCount, if (callback is ChatRoomOperationCallback) callback else chatRoomOperationCallback)
                    }
                    method == UnityInvokeNativeMethod.QUIT_CHAT_ROOM.method -> if (json != null) {
                        // Joining and quitting share ChatRoomOperationCallback as the result
                        // channel.
                        val chatRoomId = getString(json, "chatRoomId")
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.quitChatRoom(chatRoomId, if (callback is ChatRoomOperationCallback) callback else chatRoomOperationCallback)
                    }
                    method == UnityInvokeNativeMethod.SHARE_CHAT_ROOM.method -> if (json != null) {
                        // sceneTag is a required int and is the only argument forwarded.
                        val sceneTag = json["sceneTag"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.shareChatRoom(sceneTag)
                    }
                    method == UnityInvokeNativeMethod.HIDE_BOTTOM_NAVIGATION.method -> if (NativeInterface.delegate != null) NativeInterface.delegate!!.HideBottomNavigation()
                    method == UnityInvokeNativeMethod.REFRESH_CHAT_ROOM_INFO.method -> if (json != null) {
                        // roomId is read as a long, so room ids beyond Int range keep their full
                        // value.
                        val roomId = json["roomId"].asLong
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.onRefreshChatRoomInfo(roomId)
                    }
                    method == UnityInvokeNativeMethod.SCREEN_STATUS.method -> if (json != null) {
                        // keepOn must be present and convertible by asBoolean before
                        // setScreenStatu is called.
                        val statu = json["keepOn"].asBoolean
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.setScreenStatu(statu)
                    }
                    method == UnityInvokeNativeMethod.IMPRESSION_SHARE.method -> if (NativeInterface.delegate != null) NativeInterface.delegate!!.showImpressionShare()
                    method == UnityInvokeNativeMethod.UNITY_BACK_TO_HOME.method -> if (json != null) {
                        // The "action" field becomes state and the "data" field becomes mTagUid;
                        // only data may be null.
                        val state = json["action"].asInt
                        val mTagUid = getString(json, "data")
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.unityBackToHome(state, mTagUid)
                    }
                    method == UnityInvokeNativeMethod.LOG.method -> if (json != null) {
                        // All four fields may be null. Each log message is built as "module: " +
                        // module + "  content" + content. For example, level "w", tag "T", module
                        // "m" and content "c" produce Log.w("T", "module: m  contentc").
                        val module = getString(json, "module")
                        val tag = getString(json, "tag")
                        val content = getString(json, "content")
                        val level = getString(json, "level")
                        // An unknown or null level falls through to else, so level "x" is logged
                        // at verbose, the same as "v".
                        when (level) {
                            "v" -> {
                                Log.v(tag, "module: " + module + "  content" + content)
                            }
                            "d" -> {
                                Log.d(tag, "module: " + module + "  content" + content)
                            }
                            "i" -> {
                                Log.i(tag, "module: " + module + "  content" + content)
                            }
                            "w" -> {
                                Log.w(tag, "module: " + module + "  content" + content)
                            }
                            "e" -> {
                                Log.e(tag, "module: " + module + "  content" + content)
                            }
                            else -> {
                                Log.v(tag, "module: " + module + "  content" + content)
                            }
                        }

                    }
                    method == UnityInvokeNativeMethod.UPDATE_USER_AVATAR.method -> if (json != null) {
                        val userIconImg = getString(json, "userIconImg")
                        val userFullImg = getString(json, "userFullImg")
                        val userPoseImg = getString(json, "userPoseImg")

                        // All three paths must be non-empty and must name existing files. Any
                        // failure returns from invokeNativeMethod at once, so nothing is updated.
                        // For example, if the icon and full images exist but the pose file is
                        // missing, the avatar stays as it was.
                        if (userIconImg.isNullOrEmpty() || userFullImg.isNullOrEmpty()
                                || userPoseImg.isNullOrEmpty() || !File(userIconImg).exists()
                                || !File(userFullImg).exists() || !File(userPoseImg).exists()
                        ) {
                            return
                        }

                        // Called directly rather than through the delegate, so it runs even when
                        // NativeInterface.delegate is null.
                        UserAvatarUpdater.updateAvatar(userIconImg, userFullImg, userPoseImg)
                    }
                    method == UnityInvokeNativeMethod.START_MUSIC.method -> {
                        //播放音乐
                        if (NativeInterface.delegate != null) {
                            // startMusic receives the caller's callback only if it implements
                            // ImageSelectorCallback, and null otherwise.
                            NativeInterface.delegate!!.startMusic(if (callback is ImageSelectorCallback) callback else imageSelectorCallback)
                        }
                    }
                    //外界跳转
                    method == UnityInvokeNativeMethod.NAVIGATE.method -> if (json != null) {
                        // dest is a required int, and the args field may be null when passed to
                        // navigate.
                        val dest = json["dest"].asInt
                        val navArgs = getString(json, "args")
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.navigate(dest, navArgs)
                    }
                    method == UnityInvokeNativeMethod.START_PHOTO.method -> if (json != null) {
                        // A null path skips the call quietly rather than throwing, unlike the !!
                        // fields in the share and chat branches.
                        val path = getString(json, "path")
                        if (path != null) {
                            if (NativeInterface.delegate != null) NativeInterface.delegate!!.startPhoto(path)
                        }
                    }
                    method == UnityInvokeNativeMethod.START_PHOTO_4_APP.method -> if (json != null) {
                        // Same null-path rule as START_PHOTO, but the request goes to
                        // startPhoto4App.
                        val path = getString(json, "path")
                        if (path != null) {
                            if (NativeInterface.delegate != null) NativeInterface.delegate!!.startPhoto4App(path)
                        }
                    }
                    // Needs no arguments; any result can only come back through an
                    // ImageSelectorCallback.
                    method == UnityInvokeNativeMethod.GET_LATEST_PHOTO.method -> {
                        if (NativeInterface.delegate != null) {
                            NativeInterface.delegate!!.getLatestPhoto(if (callback is ImageSelectorCallback) callback else imageSelectorCallback)
                        }
                    }
                    method == UnityInvokeNativeMethod.SCAN_FILE.method -> if (json != null) {
                        // A null path means nothing is scanned, and the scan result goes through
                        // ImageSelectorCallback when one was given.
                        val path = getString(json, "path")
                        if (path != null) {
                            if (NativeInterface.delegate != null) NativeInterface.delegate!!.scanFile(path, if (callback is ImageSelectorCallback) callback else imageSelectorCallback)
                        }
                    }
                    method == UnityInvokeNativeMethod.PAY.method -> if (json != null) {
                        val shopType = json["shopType"].asInt
                        val itemType = json["itemType"].asInt
                        val platformKey = getString(json, "key")
                        // platformKey!! is evaluated only after the delegate check passes. A null
                        // key is therefore ignored when there is no delegate, but it throws when a
                        // delegate exists.
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.pay(shopType, itemType, platformKey!!, if (callback is PayCallBack) callback else payCallback)
                    }
                    method == UnityInvokeNativeMethod.SHOW_RECHARGE_VIEW.method -> if (json != null) {
                        // The "type" field is read as the destination passed to showRechargeView,
                        // and the outcome is reported through PayCallBack.
                        val dest = json["type"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.showRechargeView(dest, if (callback is PayCallBack) callback else payCallback)
                    }
                    // Both of these need no arguments and depend only on the delegate being
                    // present.
                    method == UnityInvokeNativeMethod.INVALID_TOKEN.method -> if (NativeInterface.delegate != null) NativeInterface.delegate!!.invalidToken()
                    method == UnityInvokeNativeMethod.OUT_MICRO.method -> if (NativeInterface.delegate != null) NativeInterface.delegate!!.outMicro()
                    method == UnityInvokeNativeMethod.ON_RESTART.method -> if (json != null) {
                        // resCode must be present as a number before onRestart is called.
                        val resCode = json["resCode"].asInt
                        if (NativeInterface.delegate != null) NativeInterface.delegate!!.onRestart(resCode)
                    }
                    method == UnityInvokeNativeMethod.SELECT_IMAGE.method -> {
                        //选择图片
                        if (json != null) {
                            //获取参数
                            val hasSystem = json["hasSystem"].asBoolean
                            // All three flags must be present as booleans. They are passed after
                            // the callback, in the order selectImage expects.
                            val hasCrop = json["hasCrop"].asBoolean

                            val noGif = json["noGif"].asBoolean
                            if (NativeInterface.delegate != null) NativeInterface.delegate!!.selectImage(if (callback is ImageSelectorCallback) callback else imageSelectorCallback, hasSystem, hasCrop, noGif)
                        }
                    }
                }
            }
        }


    }

}
