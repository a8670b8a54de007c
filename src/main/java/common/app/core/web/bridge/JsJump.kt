/*
 * Closes the web page's activity with a result that carries the link back to the activity that
 * started it.
 */
package common.app.core.web.bridge

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * An in-app link that a web page opens. The page's activity closes with result 500 and the link
 * as its data, which MainActivity (that opened it for request 200) hands to its deep link
 * handling.
 */
class JsJump(private val url: String) {

    fun perform(view: View) {
        var context = view.context
        // Unwraps context wrappers such as themed ones until an Activity is found; if none turns
        // up, nothing happens.
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val activity = context as? Activity ?: return
        activity.setResult(RESULT_JUMP, Intent().setData(Uri.parse(url)))
        activity.finish()
    }

    companion object {
        const val RESULT_JUMP = 500
    }
}
