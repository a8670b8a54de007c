/*
 * Holds process flags as @Volatile fields, visible across threads without locks, along with the
 * permissions and base URL the app asks for. The permission getters build a new array on each
 * call, while cameraPermissions is one shared array.
 */
package com.drarivio.pati.setting

import android.Manifest
import app.common.core.net.api.ApiClient
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.R

/**
 * App-wide settings: the permissions each job asks for, the addresses it uses and the flags of
 * the running process.
 */
object AppSettings {

    @Volatile
    var isApplicationInited = false

    /** Whether the wishing-well room may be opened on start; a push that opens a room clears it. */
    @Volatile
    var openWishingRoom = true

    @Volatile
    private var launchedFromPush = false

    fun setLaunchedFromPush(fromPush: Boolean) {
        launchedFromPush = fromPush
    }

    const val impressionShareUrl = "https://activity.example/impression/index.html"

    /**
     * Built once and shared, so a caller that changes an element changes it for every other
     * caller.
     */
    val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Asked for on the splash screen, once the agreement is accepted. */
    fun getPermissionSecond() = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Asked for before a link from outside the app is followed. */
    fun getExternalJumpPermissions() = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The backend's base URL, ending with '/': the system property pati.api.url, as ApiClient reads it, else the api_base_url setting (res/values). */
    fun getHttp(): String = System.getProperty(ApiClient.BASE_URL_PROPERTY) ?: AppPreferences.appContext.getString(R.string.api_base_url)
}
