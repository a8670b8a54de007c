/*
 * Wraps a parsed Uri and reads its command name and parameters on demand.
 */
package common.app.core.web.bridge

import android.net.Uri

/** A command that a web page sends by loading an app-scheme URL: its path and query parameters. */
class JsCommand private constructor(private val uri: Uri) {

    /** The command's name, the URL's path without its leading slash. */
    val name: String get() = uri.path?.trimStart('/') ?: ""

    /** The query parameters (the first value of each), or null when the URL has none. */
    fun params(): Map<String, String>? {
        val names = uri.queryParameterNames
        if (names.isEmpty()) return null
        // Only the first value of a repeated key is kept, e.g. "?a=1&a=2" gives a=1.
        return names.associateWith { uri.getQueryParameter(it) ?: "" }
    }

    companion object {
        /** Null when the text is no hierarchical URL. */
        fun parse(url: String): JsCommand? {
            val uri = Uri.parse(url)
            // Uri.parse doesn't throw; opaque text such as "mailto:x" is rejected here instead.
            return if (uri.isHierarchical) JsCommand(uri) else null
        }
    }
}
