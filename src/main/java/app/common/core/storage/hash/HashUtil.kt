package app.common.core.storage.hash

import java.security.MessageDigest

object HashUtil {

    /** The MD5 of text in lower-case hex, e.g. to name a cached file after its URL. */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
