/*
 * Keeps every setting in one private SharedPreferences file, each member tied to a fixed key and
 * returning a default while that key is absent. Writes go through apply(), which updates memory at
 * once and writes to disk in the background. Lists and SysConfig are stored as Gson JSON strings
 * and parsed again on every read. get, put and remove take a Context; every other member uses
 * appContext.
 */
package com.drarivio.pati.storage.cache

import android.content.Context
import android.content.SharedPreferences
import android.app.Application
import com.drarivio.pati.model.SysConfig
import com.drarivio.pati.util.DateUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's persisted settings, kept in SharedPreferences so that they survive restarts.
 */
object AppPreferences {

    /**
     * Every member shares this one file, so each key must be unique across the whole object.
     */
    private const val NAME = "app_preferences"
    private val gson = Gson()

    /** The running application, read from the framework so that it is there before any screen. */
    internal val appContext: Context by lazy {
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application)
            .applicationContext
    }

    /**
     * Asking for applicationContext again means any Context passed to get or put reaches the same
     * file.
     */
    private fun prefs(context: Context = appContext): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Builds and applies one editor per call, so each setter writes only its own key.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) = prefs().edit().apply(block).apply()

    /**
     * null when the key is missing, which the nullable properties pass straight on.
     */
    private fun string(key: String): String? = prefs().getString(key, null)

    // Generic access by key, for values such as the invite data saved at sign-in.
    @Suppress("UNCHECKED_CAST")
    fun <T> get(context: Context, key: String, default: T): T {
        val p = prefs(context)
        // A missing key returns default with no type check; a present key is read with the getter
        // that matches default's type.
        if (!p.contains(key)) return default
        // A null or non-primitive default is read as a string; if the stored value has another
        // type, SharedPreferences throws ClassCastException.
        return when (default) {
            is Boolean -> p.getBoolean(key, default)
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Float -> p.getFloat(key, default)
            else -> p.getString(key, default as String?)
        } as T
    }

    fun put(context: Context, key: String, value: Any?) {
        prefs(context).edit().apply {
            // Null removes the key; a Double or any other type is stored as its toString(), so get
            // returns it only as a String.
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun remove(context: Context, key: String) = prefs(context).edit().remove(key).apply()

    /** "version/type" of the last update installed, reported once on the next start. */
    var appVersion: String
        get() = string("app_version") ?: ""
        set(value) = edit { putString("app_version", value) }

    /**
     * Setting null removes the key, since putString with null acts as a remove.
     */
    var imageDir: String?
        get() = string("image_dir")
        set(value) = edit { putString("image_dir", value) }

    var loginBgPath: String?
        get() = string("login_bg_path")
        set(value) = edit { putString("login_bg_path", value) }

    var splashBgPath: String?
        get() = string("splash_bg_path")
        set(value) = edit { putString("splash_bg_path", value) }

    var homeFriendMessageNotifyTipsCloseDate: String?
        get() = string("home_friend_message_notify_tips_close_date")
        set(value) = edit { putString("home_friend_message_notify_tips_close_date", value) }

    var notificationAuthorityReportDate: String?
        get() = string("notification_authority_report_date")
        set(value) = edit { putString("notification_authority_report_date", value) }

    /**
     * -1 is returned until a value is first stored.
     */
    var quitBoxDay: Int
        get() = prefs().getInt("quit_box_day", -1)
        set(value) = edit { putInt("quit_box_day", value) }

    var quitCount: Int
        get() = prefs().getInt("quit_count", 0)
        set(value) = edit { putInt("quit_count", value) }

    /**
     * Each read parses a fresh list, and a stored JSON null gives an empty one, so changing the
     * returned list stores nothing until it is assigned back.
     */
    var quitBoxIndexes: ArrayList<Int>
        get() = string("quit_box_indexes")?.let {
            gson.fromJson<ArrayList<Int>>(it, object : TypeToken<ArrayList<Int>>() {}.type)
        } ?: ArrayList()
        set(value) = edit { putString("quit_box_indexes", gson.toJson(value)) }

    val showNudgeTabRed: Boolean get() = prefs().getBoolean("show_nudge_tab_red", false)
    val showMatchTabRed: Boolean get() = prefs().getBoolean("show_match_tab_red", false)

    /**
     * A corrupt or incompatible stored string yields null rather than throwing.
     */
    fun getSysConfig(): SysConfig? = string("sys_config")?.let {
        try {
            gson.fromJson(it, SysConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Storing null removes the key, because the string put is then null.
     */
    fun putSysConfig(config: SysConfig?) = edit { putString("sys_config", config?.let { gson.toJson(it) }) }

    fun isPrivacyAgreed() = prefs().getBoolean("privacy_agreed", false)
    fun setPrivacyAgreed(agreed: Boolean) = edit { putBoolean("privacy_agreed", agreed) }

    fun isTeenagerModeOn() = prefs().getBoolean("teenager_mode", false)
    fun setTeenagerMode(on: Boolean) = edit { putBoolean("teenager_mode", on) }
    fun setTeenagerModeTime(time: Long) = edit { putLong("teenager_mode_time", time) }

    fun getTeenagerHintTime() = prefs().getLong("teenager_hint_time", 0L)
    fun setTeenagerHintTime(time: Long) = edit { putLong("teenager_hint_time", time) }

    fun getBulletinBoardShowTime() = prefs().getLong("bulletin_board_show_time", 0L)
    fun setBulletinBoardShowTime(time: Long) = edit { putLong("bulletin_board_show_time", time) }

    /**
     * Stores the time that getWishingWellMark later compares with today.
     */
    fun setWishPopShowTime(time: Long) = edit { putLong("wish_pop_show_time", time) }

    fun getRefreshTime() = prefs().getLong("surprise_box_refresh_time", 0L)
    fun setRefreshTime(time: Long) = edit { putLong("surprise_box_refresh_time", time) }

    fun getRoomListTime() = prefs().getLong("room_list_time", 0L)
    fun setRoomListTime(time: Long) = edit { putLong("room_list_time", time) }

    fun setTime(time: Long) = edit { putLong("time", time) }

    fun getBackgroundTaskElapsedTime() = prefs().getInt("background_task_elapsed", 0)
    fun setBackgroundTaskElapsedTime(elapsed: Int) = edit { putInt("background_task_elapsed", elapsed) }

    /**
     * Defaults to true, so a fresh install counts as a first open until setFirstOpen(false) is
     * called.
     */
    fun isFirstOpen() = prefs().getBoolean("first_open", true)
    fun setFirstOpen(first: Boolean) = edit { putBoolean("first_open", first) }

    fun isPetHintClosed() = prefs().getBoolean("pet_hint_closed", false)
    fun setPetHintClosed(closed: Boolean) = edit { putBoolean("pet_hint_closed", closed) }

    fun isTaskGuideShown() = prefs().getBoolean("task_guide_shown", false)
    fun setTaskGuideShown(shown: Boolean) = edit { putBoolean("task_guide_shown", shown) }

    fun setSurpriseBoxTipsShow(show: Boolean) = edit { putBoolean("surprise_box_tips_show", show) }
    fun setTaskTipsShow(show: Boolean) = edit { putBoolean("task_tips_show", show) }

    fun getLastLoginType(): String? = string("last_login_type")
    fun setLastLoginType(type: String) = edit { putString("last_login_type", type) }

    fun getOrderNo(): String? = string("order_no")
    fun setOrderNo(orderNo: String) = edit { putString("order_no", orderNo) }

    /** Set once the wish popup has been shown today (its show time, like the bulletin board's). */
    fun getWishingWellMark() = DateUtils.isToday(prefs().getLong("wish_pop_show_time", 0L))

    /** Extras of the system notices whose award was received. */
    fun readNoticeIds(): MutableList<String> = string("notice_ids")?.let {
        // A stored JSON null parses to null, which falls back to an empty list.
        gson.fromJson<MutableList<String>>(it, object : TypeToken<MutableList<String>>() {}.type)
    } ?: mutableListOf()

    /**
     * Overwrites the whole stored list, so the full set of ids must be passed each time.
     */
    fun saveNoticeIds(ids: List<String>) = edit { putString("notice_ids", gson.toJson(ids)) }

    /** Ids of the live-start messages already seen, each followed by ';'. */
    fun readLiveStartIds(): String? = string("read_live_start_ids")
    /**
     * Stores the string exactly as given, so each id must already carry its ';'.
     */
    fun saveReadLiveStartIds(ids: String) = edit { putString("read_live_start_ids", ids) }
}
