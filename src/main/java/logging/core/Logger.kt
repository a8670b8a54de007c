/*
 * Formats a message and writes it with android.util.Log; the top-level methods go through one
 * shared Tagged("Pati"), while tag() builds a new Tagged on each call.
 */
package logging.core

import android.util.Log

/**
 * The app's log. Messages go to android.util.Log under the tag "Pati", or under the tag given to
 * [tag]. Extra arguments fill the %s placeholders of the message.
 */
object Logger {

    private val default = Tagged("Pati")

    fun tag(tag: String): Tagged = Tagged(tag)

    fun debug(message: Any?, vararg args: Any?) = default.debug(message, *args)

    fun info(message: Any?, vararg args: Any?) = default.info(message, *args)

    fun error(message: Any?, vararg args: Any?) = default.error(message, *args)

    class Tagged(private val tag: String) {

        fun debug(message: Any?, vararg args: Any?) {
            Log.d(tag, text(message, args))
        }

        fun info(message: Any?, vararg args: Any?) {
            Log.i(tag, text(message, args))
        }

        fun error(message: Any?, vararg args: Any?) {
            // A Throwable message is logged with its stack trace, and any args are ignored.
            if (message is Throwable) Log.e(tag, message.toString(), message)
            else Log.e(tag, text(message, args))
        }

        private fun text(message: Any?, args: Array<out Any?>): String {
            val s = message.toString()
            // With no args the text is used as it is, so a stray % is harmless; with args it goes
            // through String.format, so ("joined %s", "room1") gives "joined room1", and a
            // placeholder that doesn't match its arg throws.
            return if (args.isEmpty()) s else String.format(s, *args)
        }
    }
}
