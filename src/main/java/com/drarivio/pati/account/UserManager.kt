/*
 * Keeps one in-memory Self, loaded from SharedPreferences on first use and written back on every
 * change. It mirrors that Self to selfData on the main thread, so loginState and other observers
 * follow it. Network calls run in the main-thread scope or in the caller's coroutine, check the
 * response code, and store the returned user through save or saveUser. logout replaces the user
 * with an empty Self and removes the stored one.
 */
package com.drarivio.pati.account

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.User
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.storage.cache.AppPreferences
import common.kit.core.module.local.LogoutMark
import common.lib.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The signed-in user (Self, with its token). It is kept as JSON in SharedPreferences, so it
 * survives a restart; logout clears it. Login, register, profile edits and refreshes go through
 * ApiClient's coroutine service and store what the server answers.
 */
object UserManager {

    private const val PREFS = "user_manager"
    private const val KEY_SELF = "self"

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and work starts on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val prefs by lazy {
        BaseApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    private var self: Self? = null

    private val selfData = MutableLiveData<Self>()

    /** True while a user with a token is signed in. */
    val loginState: LiveData<Boolean> = selfData.map { !it.token.isNullOrEmpty() }

    fun selfLiveData(): LiveData<Self> {
        // getSelf is called so the stored user is loaded and published before the LiveData is
        // handed out.
        getSelf()
        return selfData
    }

    @Synchronized
    fun getSelf(): Self {
        // The first call reads and parses the stored JSON, or makes an empty Self when none is
        // stored, then caches and publishes it. Later calls return the cache.
        return self ?: (prefs.getString(KEY_SELF, null)?.let { Self.toSelf(it) } ?: Self()).also {
            self = it
            publish()
        }
    }

    /**
     * Hands the current user to the observers: at once on the main thread, else posted to it; the
     * post reads the user when it runs, so it never undoes a newer one set meanwhile.
     */
    private fun publish() {
        if (Looper.myLooper() == Looper.getMainLooper()) selfData.value = self
        else Handler(Looper.getMainLooper()).post { selfData.value = self }
    }

    fun getUserId(): Long = getSelf().uid

    /** The chat room that the user is in, 0 while in none; the room screens keep it. */
    var currentRoomId: Long = 0L

    fun roomId(): Long = currentRoomId

    fun getToken(): String = getSelf().token ?: ""

    /** Registered within the last seven days. */
    fun isSevenDayMode(): Boolean =
        System.currentTimeMillis() - getSelf().createTime < TimeUnit.DAYS.toMillis(7)

    @Synchronized
    private fun save(newSelf: Self) {
        self = newSelf
        // apply writes asynchronously, but the in-memory self is already the new one.
        prefs.edit().putString(KEY_SELF, newSelf.toJson()).apply()
        publish()
    }

    /** Keeps the token fields and takes the profile fields from user. */
    private fun saveUser(user: User) = save(getSelf().copySelf(user))

    private fun <T> PatiResponse<T>.checked(): PatiResponse<T> {
        // Any code other than 200 becomes an ApiException, so callers handle refusals like network
        // failures.
        if (code != 200) throw ApiException(this)
        return this
    }

    /**
     * Signs in (type: platform, json: its credentials) and stores the user that the server returns;
     * onComplete runs last, after onNext or onError.
     */
    suspend fun login(
        type: String,
        json: String,
        ic: String = "",
        onNext: (Self?) -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        val result = try {
            ApiClient.coroutineService.unionLogin(type, json, ic).checked().data
        } catch (e: Exception) {
            onError(e)
            onComplete()
            return
        }
        // A null data is not saved, and onNext receives null.
        result?.let { save(it); AppPreferences.setLastLoginType(type) }
        onNext(result)
        onComplete()
    }

    /** Completes a new user's profile, which finishes the registration. */
    suspend fun register(
        name: String,
        gender: Int?,
        birth: Long?,
        requestLogin: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val user = try {
            ApiClient.coroutineService.updateProfile(
                name = name, gender = gender, birth = birth,
                initStatus = User.INIT_STATUS_REGISTER_COMPLETE
            ).checked().data
        } catch (e: Exception) {
            onError(e)
            return
        }
        // When the server returns no user, the sent fields are applied to getSelf().copyUser() and
        // that result is stored instead.
        saveUser(user ?: getSelf().copyUser().also {
            it.name = name
            gender?.let { g -> it.gender = g }
            birth?.let { b -> it.birth = b }
            it.initStatus = User.INIT_STATUS_REGISTER_COMPLETE
        })
        // requestLogin runs only after the user is stored, and a failure skips it.
        requestLogin()
    }

    /** Sends the given profile fields (null ones are left as they are) and stores the answer. */
    fun updateUserInfo(
        name: String?,
        gender: Int?,
        birth: Long?,
        desc: String?,
        province: String?,
        city: String?,
        initStatus: Int? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null,
    ) {
        scope.launch {
            val user = try {
                ApiClient.coroutineService.updateProfile(name, gender, birth, desc, province, city, initStatus)
                    .checked().data
            } catch (e: Exception) {
                onError?.invoke(e)
                return@launch
            }
            // As in register, a missing answer stores the sent non-null fields over the stored
            // user.
            saveUser(user ?: getSelf().copyUser().also {
                name?.let { v -> it.name = v }
                gender?.let { v -> it.gender = v }
                birth?.let { v -> it.birth = v }
                desc?.let { v -> it.desc = v }
                province?.let { v -> it.province = v }
                city?.let { v -> it.city = v }
                initStatus?.let { v -> it.initStatus = v }
            })
            onSuccess?.invoke()
        }
    }

    /** Reloads the signed-in user's profile from the server; failures keep the stored one. */
    fun refresh(onDone: ((Throwable?) -> Unit)? = null) {
        // Without a token this returns at once, and onDone is not called.
        if (getToken().isEmpty()) return
        scope.launch {
            try {
                // A response without data leaves the stored user as it is and still reports
                // success.
                ApiClient.coroutineService.getMyUserInfo().checked().data?.let { saveUser(it) }
                onDone?.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
                onDone?.invoke(e)
            }
        }
    }

    /** Forgets the signed-in user and token, leaves the LogoutMark, then runs onDone. */
    fun logout(onDone: () -> Unit = {}) {
        // The mark is written with the user id before the user is cleared.
        LogoutMark.write(getUserId().toString())
        synchronized(this) {
            // An empty Self, not null, is cached, so getSelf does not reread the removed
            // preference.
            self = Self()
            prefs.edit().remove(KEY_SELF).apply()
        }
        // publish runs outside the lock and hands observers the empty user.
        publish()
        onDone()
    }
}
