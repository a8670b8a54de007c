/*
 * Picks a date pattern by comparing the message's calendar year and day of year with the current
 * ones. It then formats in the default locale and time zone.
 */
package shared.app.base.ui.widget.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The time of a message as chat lists show it: "HH:mm" today, "Yesterday HH:mm", "MM-dd HH:mm"
 * this year, else "yyyy-MM-dd HH:mm".
 */
object TimeFormatter {

    fun format(millis: Long): String {
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        val sameYear = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        // The difference only means something within one year. 1 Jan against 31 Dec of the year
        // before fails sameYear and gets the full pattern. A future time in this year gives a
        // negative difference and the MM-dd pattern.
        val dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
        val pattern = when {
            sameYear && dayDiff == 0 -> "HH:mm"
            // The quotes make SimpleDateFormat print Yesterday literally instead of reading its
            // letters as fields.
            sameYear && dayDiff == 1 -> "'Yesterday' HH:mm"
            sameYear -> "MM-dd HH:mm"
            else -> "yyyy-MM-dd HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
