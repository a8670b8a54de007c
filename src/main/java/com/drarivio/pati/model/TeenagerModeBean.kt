/*
 * Holds the youth-mode settings: an on/off switch, a use-time count, and start and end clock
 * strings. It is a serializable value. The static window check takes the two time strings directly
 * and tests them against the current clock on today's date.
 */
package com.drarivio.pati.model

import android.annotation.SuppressLint

import com.drarivio.pati.util.DateUtils

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class TeenagerModeBean(
    var youthModeSwitch: Boolean = false,
    var useTime: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null
) :
    Serializable {

    /**
     * Compares all four properties one by one, and hashCode below combines the same four, so equal
     * beans hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TeenagerModeBean
        if (youthModeSwitch != other.youthModeSwitch) return false
        if (useTime != other.useTime) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = youthModeSwitch.hashCode()
        result = 31 * result + useTime
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val serialVersionUID: Long = 1L

        @SuppressLint("SimpleDateFormat")
        fun isTimeInPeriod(startTime: String?, endTime: String?): Boolean {
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty())
                return false
            val nowDate = DateUtils.formatDate(System.currentTimeMillis())
            val startTimeString = "$nowDate $startTime"
            val endTimeString = "$nowDate $endTime"
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val calendar = Calendar.getInstance()
            calendar.time = format.parse(startTimeString)
            val timeInMillisStart = calendar.timeInMillis
            calendar.time = format.parse(endTimeString)
            val timeInMillisEnd = calendar.timeInMillis
            val now = Date().time
            return now > timeInMillisStart || now < timeInMillisEnd
        }
    }
}
