package app.common.core.ui.unity.music

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.model.MusicBean
import com.drarivio.pati.model.MusicDirBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The music player's persisted state (play list, folders, position, state, mode, volume), kept in
 * SharedPreferences so that it survives restarts.
 */
object PlayerPreferences {

    private const val NAME = "player_preferences"
    private val gson = Gson()

    private fun prefs(context: Context = AppPreferences.appContext): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    private fun put(context: Context, block: SharedPreferences.Editor.() -> Unit) =
        prefs(context).edit().apply(block).apply()

    private fun <T> read(context: Context, key: String, token: TypeToken<T>): T? =
        prefs(context).getString(key, null)?.let {
            try {
                gson.fromJson<T>(it, token.type)
            } catch (e: Exception) {
                null
            }
        }

    /** The activity hosting the player, while it is open. */
    private var host: Activity? = null

    fun register(activity: Activity) {
        host = activity
    }

    fun unregister(activity: Activity) {
        if (host === activity) host = null
    }

    fun setLaunchFlag(flag: Int) = put(AppPreferences.appContext) { putInt("launch_flag", flag) }

    fun setScanMode(mode: Int) = put(AppPreferences.appContext) { putInt("scan_mode", mode) }

    /** A new scan starts from an empty play list at its first song. */
    fun prepareScan(context: Context) = put(context) {
        remove("music_list")
        remove("play_position")
    }

    fun getMusicBeans(context: Context): List<MusicBean>? =
        read(context, "music_list", object : TypeToken<List<MusicBean>>() {})

    fun saveMusicList(context: Context, list: List<MusicBean>?) =
        put(context) { putString("music_list", list?.let { gson.toJson(it) }) }

    fun getMusicDirs(context: Context): List<MusicDirBean> =
        read(context, "music_dirs", object : TypeToken<List<MusicDirBean>>() {}) ?: emptyList()

    fun saveMusicDirs(context: Context, dirs: List<MusicDirBean>) =
        put(context) { putString("music_dirs", gson.toJson(dirs)) }

    fun getSavedScanPaths(context: Context): List<String>? =
        read(context, "selected_dirs", object : TypeToken<List<String>>() {})

    fun saveSelectedDirs(context: Context, dirs: List<String>) =
        put(context) { putString("selected_dirs", gson.toJson(dirs)) }

    fun getPlayPosition(context: Context) = prefs(context).getInt("play_position", -1)
    fun savePlayPosition(context: Context, position: Int) = put(context) { putInt("play_position", position) }

    fun getPlayState(context: Context) = prefs(context).getInt("play_state", 0)
    fun savePlayState(context: Context, state: Int) = put(context) { putInt("play_state", state) }

    fun getPlayMode(context: Context) = prefs(context).getInt("play_mode", 2)
    fun savePlayMode(context: Context, mode: Int) = put(context) { putInt("play_mode", mode) }

    fun getMusicName(context: Context): String? = prefs(context).getString("music_name", null)
    fun saveMusicName(context: Context, name: String) = put(context) { putString("music_name", name) }

    fun getSinger(context: Context): String? = prefs(context).getString("singer", null)
    fun saveSinger(context: Context, singer: String) = put(context) { putString("singer", singer) }

    fun getSavedVolume(context: Context) = prefs(context).getInt("volume", 50)
    fun saveVolume(context: Context, volume: Int) = put(context) { putInt("volume", volume) }
}
