/*
 * Sends page events to AppLog and keeps each open page's start time in memory, so onPageStart must
 * come before onPageEnd for a duration. App start time goes to EventTracker once per process. The
 * build functions send nothing: they flatten a page, a name and a JSON argument into one map for
 * the caller.
 */
package common.core.analytics

import android.app.Activity
import android.content.Context
import com.bytedance.applog.AppLog
import com.drarivio.pati.common.EventTracker
import org.json.JSONObject

/**
 * Page-level analytics: page start and end, the signed-in user, app start time, and the events
 * that web pages and Unity report by page name with a JSON argument.
 */
object PageTracker {

    /**
     * Keyed by page name only: a second start of the same name before its end overwrites the first
     * time.
     */
    private val pageStarts = HashMap<String, Long>()
    private var startReported = false

    fun onPageStart(context: Context, pageName: String) {
        pageStarts[pageName] = System.currentTimeMillis()
        AppLog.onEventV3("pageStart", JSONObject().put("pageName", pageName))
    }

    fun onPageEnd(context: Context, pageName: String) {
        // An end with no recorded start sends nothing; remove lets each start be ended only once.
        val start = pageStarts.remove(pageName) ?: return
        // Duration in ms, e.g. started at 1,000 and ended at 4,500 gives 3,500.
        AppLog.onEventV3(
            "pageEnd",
            JSONObject().put("pageName", pageName).put("duration", System.currentTimeMillis() - start)
        )
    }

    fun setUser(name: String?, uid: String) {
        AppLog.setUserUniqueID(uid)
        AppLog.onEventV3("setUser", JSONObject().put("name", name ?: "").put("uid", uid))
    }

    /** Reports once, at the first resumed activity, how long the app took to start. */
    fun track(activity: Activity, applicationStartTime: Long) {
        // A zero or negative start time returns without setting the flag, so a later call can
        // still report.
        if (startReported || applicationStartTime <= 0) return
        startReported = true
        EventTracker.trackEvent(
            activity.javaClass.simpleName, "appStartDuration",
            mapOf("duration" to (System.currentTimeMillis() - applicationStartTime).toString())
        )
    }

    fun buildClickParams(pageName: String, btnName: String, json: String): Map<String, Any?>? =
        buildParams("click", pageName, btnName, json)

    fun buildExposureParams(pageName: String, contentName: String, json: String): Map<String, Any?>? =
        buildParams("exposure", pageName, contentName, json)

    fun buildOtherParams(pageName: String, otherName: String, json: String): Map<String, Any?>? =
        buildParams("other", pageName, otherName, json)

    /** Null when the page or event name is empty or the argument is not a JSON object. */
    private fun buildParams(kind: String, pageName: String, name: String, json: String): Map<String, Any?>? {
        if (pageName.isEmpty() || name.isEmpty()) return null
        // A blank argument counts as an empty object; text that isn't a JSON object makes the
        // whole result null.
        val args = if (json.isBlank()) JSONObject() else runCatching { JSONObject(json) }.getOrNull() ?: return null
        val params = LinkedHashMap<String, Any?>()
        params["kind"] = kind
        params["pageName"] = pageName
        params["eventName"] = name
        // JSON keys go in last, so a key named kind, pageName or eventName overwrites that entry;
        // {"id":3} just adds id=3.
        args.keys().forEach { params[it] = args.opt(it) }
        return params
    }
}
