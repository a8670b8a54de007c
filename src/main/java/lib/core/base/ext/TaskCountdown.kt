/*
 * Both methods copy the current Calendar, move the copy to a later midnight and return the
 * difference in milliseconds, using the device's default time zone.
 */
package lib.core.base.ext

import java.util.Calendar

/** Milliseconds left until the daily and the weekly tasks reset (midnight; Monday midnight). */
object TaskCountdown {
    fun dayRemaining(): Long {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // The day is added after the time is zeroed, so at exactly midnight the result is a
            // full 86,400,000 ms, never 0.
            add(Calendar.DAY_OF_YEAR, 1)
        }
        return next.timeInMillis - now.timeInMillis
    }

    fun weekRemaining(): Long {
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // days until the next Monday, 1..7
            val daysToMonday = (Calendar.MONDAY - get(Calendar.DAY_OF_WEEK) + 7) % 7
            // On a Wednesday (DAY_OF_WEEK 4) this gives (2-4+7)%7 = 5 days; on a Monday it gives
            // 0, which is replaced by 7.
            add(Calendar.DAY_OF_YEAR, if (daysToMonday == 0) 7 else daysToMonday)
        }
        return next.timeInMillis - now.timeInMillis
    }
}
