/*
 * Formats and compares times in the default locale and time zone, building a new formatter or
 * Calendar on each call. Day comparisons go through startOfDay, which cuts a time back to local
 * midnight. daysBetween divides the difference by a day and rounds, so a 23-hour or 25-hour day at
 * a daylight-saving change still counts as one.
 */
package com.drarivio.pati.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates and countdowns as the screens show them.
 */
object DateUtils {

    /**
     * Pattern of the one-argument formatDate.
     */
    private const val DAY_PATTERN = "yyyy-MM-dd"

    /**
     * SimpleDateFormat is not thread-safe, so the caller's format must not be used from several
     * threads at once.
     */
    fun formatDate(date: Date, format: SimpleDateFormat): String = format.format(date)

    /** The day of a time in milliseconds, e.g. "2024-05-01". */
    fun formatDate(millis: Long): String = SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(Date(millis))

    /** A birth date written as yyyyMMdd (e.g. "19700101") in milliseconds; 0 when it can't be read. */
    fun toMillis(yyyyMMdd: String): Long = try {
        // SimpleDateFormat parses leniently by default, so a month of 13 rolls into the next year;
        // text that doesn't fit, including empty text, throws and gives 0.
        SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(yyyyMMdd)?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    /** Milliseconds from now to start, both read with format. */
    fun getTimeDifference(start: String, now: String, format: SimpleDateFormat): Long =
        format.parse(start)!!.time - format.parse(now)!!.time

    /**
     * Example: 14:35:10.250 becomes 00:00:00.000 of the same local day.
     */
    private fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Calendar days from the day of start to the day of end. */
    fun daysBetween(start: Long, end: Long): Int =
        Math.round((startOfDay(end) - startOfDay(start)) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()

    /**
     * True only when both times fall on the same local calendar day.
     */
    fun isToday(millis: Long): Boolean = startOfDay(millis) == startOfDay(System.currentTimeMillis())

    /** Milliseconds left until the next midnight, when the daily counts start again. */
    fun getCountdownMillis(): Long =
        startOfDay(System.currentTimeMillis()) + TimeUnit.DAYS.toMillis(1) - System.currentTimeMillis()

    /** "HH:mm:ss" of a countdown; hours may pass 24. */
    fun formatCountdown(millis: Long): String {
        // Negative values become 0 ("00:00:00"), and parts of a second are dropped, so 1999 ms
        // counts as 1 s.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        // Example: 3725000 ms is 3725 s, which gives "01:02:05"; 90000 s gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** "days/HH:mm:ss" of a countdown: the whole days, then the countdown in hours, minutes and seconds. */
    fun formatMillis(millis: Long): String =
        "${TimeUnit.MILLISECONDS.toDays(millis.coerceAtLeast(0))}/${formatCountdown(millis)}"

    /** Seconds left as shown on a short countdown: "59", or "1:05" from a minute up. */
    fun formatSeconds(seconds: Int): String =
        if (seconds < 60) seconds.toString() else String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}
