/*
 * Text counts as a web address only when it starts with a lower-case http or https scheme and also
 * matches Patterns.WEB_URL as a whole.
 */
package com.drarivio.pati.util

import android.util.Patterns

object UrlUtils {

    /** Whether text is a web address (http or https). */
    fun isUrl(text: String?): Boolean =
        !text.isNullOrBlank() && (text.startsWith("http://") || text.startsWith("https://")) &&
            Patterns.WEB_URL.matcher(text).matches()
}
