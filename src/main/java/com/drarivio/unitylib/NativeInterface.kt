/*
 * Holds the process-wide state that the Unity side shares with the Android host, and funnels
 * Unity's calls to native code through a single host `Delegate`. Action calls go through
 * `invokeNativeMethod`, and value reads go through the typed `invokeNative*Value` helpers. Both
 * hand `delegate` to utility classes, cast to the activity type each one takes. `registeCallback`
 * stores the Unity-side interface and, once `selfInfo` is set, pushes the current user and then
 * any pending `sceneArgs` to Unity before returning the user as bytes.
 */
package com.drarivio.unitylib

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.unity.UnityPlayerActivity
import com.drarivio.pati.ui.unity.chat.ChatMessageReceiveCallback
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import com.drarivio.pati.ui.unity.chat.ChatTotalUnreadCountCallBack
import com.drarivio.pati.ui.unity.chat.ChatUnreadCountChangedListener
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.unitylib.utils.InvokeNativeCallBackUtil
import com.drarivio.unitylib.utils.InvokeNativeValueUtil
import com.drarivio.unitylib.utils.InvokeUnityUtils
import com.drarivio.pati.account.UserManager
import app.base.util.codec.StringBytes
import org.json.JSONException
import logging.core.Logger
import java.io.IOException

object NativeInterface {
    const val DEST_CAMERA = 1001//相机
    const val DEST_SETTING = 1004//设置页面
    const val DEST_MOMENT_LIST = 1005//动态列表
    const val DEST_UNITY_PLAY = 1020//unity游戏
    const val DEST_PUSH_PAGE = 950//push页面
    const val DEST_CHAT_ACTIVITY = 1023 //聊天界面
    const val DEST_CHAT_GROUP_ACTIVITY = 1024 //聊天群组界面
    /**
     * Only used as a gate in `registeCallback`, where null or empty skips syncing the user; its
     * contents are never read here, since the user data comes from `UserManager.getSelf()`.
     */
    var selfInfo: String? = null

    /** The user info of a sign-in through another app's link (pati://); cleared when the scene comes from navigation. */
    var mzSelfInfo: String? = null
    /**
     * When non-null at registration time, it is serialized with Gson and sent through
     * `switchScene`, right after the user info.
     */
    var sceneArgs: UnitySceneArgs? = null
    /**
     * Can only be assigned through `registeCallback`, so outside code reads the last interface
     * that registered.
     */
    var unityInterface: UnityInterface? = null
        private set

    /**
     * Not read as a `Delegate` here: it is cast to `UnityPlayerActivity` for action calls and to
     * `AppCompatActivity` for value calls, and the utilities receive null when the implementation
     * is not of that type.
     */
    var delegate: Delegate? = null

    var preload: Boolean = true

    var preloadDelegate: PreloadDelegate? = null

    /**
     * 更新用户数据标志位
     */
    var selfInfoComplete: Boolean = false

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun invokeNativeMethod(method: String, args: String? = null, callback: UnityToNativeCallBack? = null) {
        Logger.tag("invokeNativeMethod").debug("--------------------------------------------")
        Logger.tag("invokeNativeMethod").debug("method  :${method}")
        Logger.tag("invokeNativeMethod").debug("args  :${args}")
        Logger.tag("invokeNativeMethod").debug("callback  :${callback}")
        Logger.tag("invokeNativeMethod").debug("--------------------------------------------")
        InvokeNativeCallBackUtil.invokeNativeMethod(delegate as? UnityPlayerActivity, method, args, callback)
    }

    @JvmStatic
    fun invokeNativeBooleanValue(method: String): Boolean {
        // A null result, meaning no value came back, is mapped to false by the `== true`
        // comparison; `javaPrimitiveType` is non-null for Boolean, so the `!!` does not throw.
        return invokeNativeValue<Boolean>(method, Boolean::class.javaPrimitiveType!!) == true
    }


    @JvmStatic
    fun invokeNativeIntValue(method: String): Int {
        // A missing value becomes -1, so a caller receiving -1 cannot tell it apart from a real
        // -1; the Float and Long variants below use the same fallback.
        return invokeNativeValue<Int>(method, Int::class.javaPrimitiveType!!) ?: -1
    }

    @JvmStatic
    fun invokeNativeFloatValue(method: String): Float {
        return invokeNativeValue<Float>(method, Float::class.javaPrimitiveType!!) ?: -1f
    }


    @JvmStatic
    fun invokeNativeLongValue(method: String): Long {
        return invokeNativeValue<Long>(method, Long::class.javaPrimitiveType!!) ?: -1L
    }

    @JvmStatic
    fun invokeNativeStringValue(method: String): String? {
        // The String, Context and user variants pass the null result through unchanged instead of
        // substituting a default.
        return invokeNativeValue<String>(method, String::class.java)
    }

    @JvmStatic
    fun invokeNativeContextValue(method: String): Context? {
        return invokeNativeValue<Context>(method, Context::class.java)
    }

    @JvmStatic
    fun invokeNativeUserValue(method: String): UnityDataBean? {
        return invokeNativeValue<UnityDataBean>(method, UnityDataBean::class.java)
    }


    /**
     * Shared by every typed getter: it logs the method name and the requested class, then lets
     * `InvokeNativeValueUtil` resolve the value against the delegate, passed as an
     * `AppCompatActivity` or null.
     */
    private fun <T> invokeNativeValue(method: String, cls: Class<T>): T? {
        Logger.tag("invokeNativeValue").debug("--------------------------------------------")
        Logger.tag("invokeNativeValue").debug("method  :${method}")
        Logger.tag("invokeNativeValue").debug("cls  :${cls.simpleName}")
        Logger.tag("invokeNativeValue").debug("--------------------------------------------")
        return InvokeNativeValueUtil.invokeNativeMethod(delegate as? AppCompatActivity, method, cls)
    }

    /**
     * 回调注册
     */
    @JvmStatic
    fun registeCallback(unityInterface: UnityInterface): UnityDataBean? {
        // Reset on every registration, so the flag starts false each time a new Unity interface
        // registers.
        selfInfoComplete = false
        this.unityInterface = unityInterface
        Logger.error("registeCallback1")
        //selfInfo 为空时不同步用户数据
        if (selfInfo.isNullOrEmpty()) {
            // Unity then receives no user data, and no scene switch is sent either.
            return null
        } else {
            // This local shadows the `selfInfo` field: from here on, `selfInfo` is the user object
            // returned by `UserManager`, not the string field.
            val selfInfo = UserManager.getSelf()
            selfInfo?.let {
                val selfInfo = Gson().toJson(it)
                val dataBytes = StringBytes.toBytes(selfInfo)
                InvokeUnityUtils.selfInfoChanged(UnityDataBean(dataBytes))
                Logger.error("registeCallback selfInfoChanged" + Gson().toJson(it))
                // Runs only when a user exists, and only after `selfInfoChanged`, so Unity gets
                // the user before the scene; if `getSelf()` returned null, neither call is made.
                sceneArgs?.let {
                    val selfInfo = Gson().toJson(it)
                    val dataBytes = StringBytes.toBytes(selfInfo)
                    InvokeUnityUtils.switchScene(UnityDataBean(dataBytes))
                }
            }
            // Serializes the same user a second time for the return value; if `getSelf()` returned
            // null, the method returns null even though the field was non-empty.
            return selfInfo?.let {
                val selfInfo = Gson().toJson(it)
                val dataBytes = StringBytes.toBytes(selfInfo)
                UnityDataBean(dataBytes)
            }
        }
    }

    /**
     * The operations the host app supplies to the Unity side, covering navigation, media, payment,
     * chat, screen and permission requests; results come back through the callback parameters
     * where present.
     */
    interface Delegate {
        fun openConversationListActivity()

        fun openChatActivity(uid: String?, type: Int)

        fun openTransparentActivity()

        fun startKeyboard(
            initText: String?,
            confirmText: String?,
            hint: String?,
            length: Int,
            layoutType: Int,
            callback: InputCallback?
        )

        fun isShowPet(): Boolean

        fun startPhoto(path: String)

        fun startPhoto4App(path: String?)

        fun selectImage(
            callback: ImageSelectorCallback?,
            hasSystem: Boolean,
            hasCrop: Boolean,
            noGif: Boolean
        )

        /**
         * Overloaded: this form reports through the callback, while the form below returns the
         * path directly.
         */
        fun getLatestPhoto(callback: ImageSelectorCallback?)

        fun getLatestPhoto(): String?

        fun scanFile(path: String, callback: ImageSelectorCallback?)

        fun choiceBackgroundMusic()

        fun startMusic(callback: ImageSelectorCallback?)

        fun invalidToken()

        fun getVersionCode()

        fun pay(
            shopType: Int,
            itemType: Int,
            key: String,
            callback: PayCallBack?
        )

        fun showRechargeView(type: Int, callback: PayCallBack?)

        fun feedBack(type: String?)

        fun onRestart(resCode: Int)

        fun showImpressionShare()

        fun setScreenOrientation(orientation: Int)

        fun sendTextMessage(
            chatType: Int,
            uid: String,
            text: String,
            callback: ChatMessageSendCallback?
        )

        fun sendCommandMessage(
            chatType: Int,
            uid: String,
            name: String,
            data: String,
            callback: ChatMessageSendCallback?
        )

        fun setOnReceiveMessageListener(callback: ChatMessageReceiveCallback?)

        fun setOnUnreadCountChangedListener(listener: ChatUnreadCountChangedListener?)

        fun getChatTotalUnreadCount(callBack: ChatTotalUnreadCountCallBack?)

        fun joinChatRoom(
            chatRoomId: String?,
            defMessageCount: Int,
            callback: ChatRoomOperationCallback?
        )

        fun quitChatRoom(chatRoomId: String?, callback: ChatRoomOperationCallback?)

        fun onFinish()

        fun playNextBackgroundMusic()

        fun setScreenStatu(keepOn: Boolean)

        fun outMicro()

        fun onRefreshChatRoomInfo(roomId: Long)

        fun shareChatRoom(sceneTag: Int)

        fun requestPermission(permission: String?, callback: PermissionCallback?)

        fun processBack()

        fun restoreScreenOrientation()

        fun HideBottomNavigation()

        @Throws(JSONException::class)
        fun navigate(dest: Int, args: String?)

        fun unityBackToHome(action: Int, data: String?)

        fun shareGIF(platform: Int, path: String, type: Int, menId: Int)

        @Throws(IOException::class)
        fun saveGIF(tmpPath: String, destPath: String, menId: Int)
    }

    interface PreloadDelegate {
        fun initFinish()
    }
}
