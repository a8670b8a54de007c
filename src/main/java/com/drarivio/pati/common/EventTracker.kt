/*
 * Every tracking call builds an event name and properties, sends them to AppLog (and, for
 * onEventObject, to MobclickAgent), then passes a StatsData row to upload. upload stamps the time,
 * the event kind and the current user id, wraps the row in a one-row StatsLogBean, and posts it on
 * the application scope without blocking the caller. Failed uploads are only logged and never
 * retried.
 */
package com.drarivio.pati.common

import android.content.Context
import app.common.core.net.api.ApiClient
import com.bytedance.applog.AppLog
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.StatsData
import com.drarivio.pati.model.StatsLogBean
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * The app's event tracking. Each event goes to the analytics SDK and, as a [StatsData] row, to the
 * backend's stats log (StatsService).
 */
object EventTracker {

    // The kind of each row sent to the stats log, carried in StatsLogBean.event.
    private const val EVENT_CLICK = 1
    private const val EVENT_EXPOSURE = 2
    private const val EVENT_CUSTOM = 3
    private const val EVENT_RESULT = 4
    private const val EVENT_PAGE_DURATION = 5
    private const val EVENT_MOMENT = 6
    /**
     * The only public kind, for rows that are uploaded from outside this object; its number 8 sits
     * out of declaration order.
     */
    const val EVENT_MOMENT_EXPOSURE = 8
    private const val EVENT_UNITY = 7

    /**
     * Used both for the uploaded JSON bodies and to turn moment rows into analytics properties.
     */
    private val gson = Gson()

    fun trackClick(pageName: String?, btnName: String, param: Map<String, Any?>? = null) {
        report(EVENT_CLICK, pageName, btnName, param)
    }

    fun trackExposure(pageName: String?, contentName: String, param: Map<String, Any?>? = null) {
        report(EVENT_EXPOSURE, pageName, contentName, param)
    }

    fun trackEvent(pageName: String?, eventName: String, param: Map<String, Any?>? = null) {
        report(EVENT_CUSTOM, pageName, eventName, param)
    }

    fun trackResult(pageName: String?, resultName: String, param: Map<String, Any?>? = null) {
        report(EVENT_RESULT, pageName, resultName, param)
    }

    /** An event keyed by context rather than page, sent as is to the analytics SDK. */
    fun onEventObject(context: Context, eventId: String, param: Map<String, Any?>? = null) {
        // The SDK receives the parameters as strings, while the uploaded value keeps the raw
        // parameters, so a number 5 goes up as 5 here but as "5" from report.
        MobclickAgent.onEvent(context, eventId, stringMap(param))
        upload(EVENT_CUSTOM, StatsData().apply {
            type = eventId
            value = param?.let { gson.toJson(it) }
        })
    }

    /** Time spent on a page, from resume to pause. */
    fun trackPageDuration(pageName: String, referPageName: String?, duration: Long) {
        // inTime is derived from the duration: now 10_000 with duration 4_000 gives inTime 6_000
        // and outTime 10_000.
        val now = System.currentTimeMillis()
        AppLog.onEventV3("pageDuration", JSONObject().apply {
            put("pageName", pageName)
            put("referPageName", referPageName ?: "")
            put("duration", duration)
        })
        upload(EVENT_PAGE_DURATION, StatsData().apply {
            position = pageName
            fromPage = referPageName
            times = duration.toString()
            inTime = now - duration
            outTime = now
        })
    }

    fun trackAvatarClick(fromPage: String, pageName: String, uid: Long) {
        trackMoment(fromPage, pageName, "avatarClick") { friendsId = uid.toString() }
    }

    fun trackCommentClick(fromPage: String, pageName: String, momentId: Long) {
        trackMoment(fromPage, pageName, "commentClick") { this.momentId = momentId }
    }

    /** type: 1 like, 2 unlike. */
    fun trackLikeClick(fromPage: String, pageName: String, momentId: Long, type: Int) {
        trackMoment(fromPage, pageName, "likeClick") {
            this.momentId = momentId
            value = type.toString()
        }
    }

    fun trackMediaClick(fromPage: String, pageName: String, momentId: Long, algorithm: String?) {
        trackMoment(fromPage, pageName, "mediaClick") {
            this.momentId = momentId
            algor = algorithm
        }
    }

    /** Analytics only; the backend row for an exposure is ExposureLogger's. */
    fun trackMomentShow(fromPage: String, pageName: String, momentId: Long, algorithm: String?) {
        AppLog.onEventV3("momentExposure", JSONObject().apply {
            put("fromPage", fromPage)
            put("pageName", pageName)
            put("momentId", momentId)
            put("algorithm", algorithm ?: "")
        })
    }

    /** A stats event sent by Unity as a JSON object. */
    fun onEvent(json: String) {
        // A string that is not valid JSON still reaches AppLog, as an empty object, and the raw
        // string is uploaded unchanged.
        AppLog.onEventV3("unityEvent", runCatching { JSONObject(json) }.getOrElse { JSONObject() })
        upload(EVENT_UNITY, StatsData().apply { value = json })
    }

    private fun trackMoment(fromPage: String, pageName: String, name: String, fill: StatsData.() -> Unit) {
        val data = StatsData().apply {
            this.fromPage = fromPage
            sourcePage = pageName
            type = name
            // Runs after the shared fields are set, so a field it sets replaces the shared value.
            fill()
        }
        // Serialized before upload fills ts, eventId and memId, so the analytics event carries
        // none of them.
        AppLog.onEventV3(name, JSONObject(gson.toJson(data)))
        upload(EVENT_MOMENT, data)
    }

    private fun report(kind: Int, pageName: String?, name: String, param: Map<String, Any?>?) {
        val props = JSONObject()
        // A null parameter becomes an empty string. pageName is put last, so it replaces a
        // parameter of the same name.
        param?.forEach { (k, v) -> props.put(k, v?.toString() ?: "") }
        props.put("pageName", pageName ?: "")
        AppLog.onEventV3(name, props)
        upload(kind, StatsData().apply {
            position = pageName
            type = name
            // For the parameters {id: 5, x: null}, the uploaded value is {"id":"5","x":""}.
            value = param?.let { gson.toJson(stringMap(it)) }
        })
    }

    private fun stringMap(param: Map<String, Any?>?): Map<String, String> =
        param?.mapValues { it.value?.toString() ?: "" } ?: emptyMap()

    internal fun upload(kind: Int, data: StatsData) {
        // Read at call time, so an event is tied to whoever is signed in when it is tracked, not
        // when it uploads.
        val uid = UserManager.getUserId()
        data.ts = System.currentTimeMillis()
        data.eventId = kind
        data.memId = uid.toString()
        // Serialized before launching, so the row's content is fixed at track time.
        val body = gson.toJson(StatsLogBean(kind, listOf(data)))
        PatiApplication.scope.launch {
            try {
                ApiClient.statsService.putStatsLog(uid, body)
            } catch (e: Exception) {
                Timber.w(e, "stats upload failed")
            }
        }
    }
}
