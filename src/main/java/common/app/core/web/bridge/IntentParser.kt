/*
 * Turns an intent's string extras into a map for the web bridge.
 */
package common.app.core.web.bridge

import android.content.Intent

/** Reads the common parameters that BrowserActivity.start put into its intent as string extras. */
object IntentParser {

    /** Each string extra except the page URL, or null when there is none. */
    fun parse(intent: Intent): Map<String, String>? {
        val extras = intent.extras ?: return null
        val map = LinkedHashMap<String, String>()
        for (key in extras.keySet()) {
            // The URL is left out, and non-string extras are dropped below.
            if (key == "url") continue
            (extras.get(key) as? String)?.let { map[key] = it }
        }
        // Null both when there are no extras and when nothing but url or non-string values
        // remains.
        return map.ifEmpty { null }
    }
}
