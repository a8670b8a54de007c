/*
 * Runs a countdown on a TextView of WishingWellActivity, ticking once per second, rewriting the
 * text on each tick and clearing it when time runs out. The type sets the format: 0 shows the day
 * after currentDay plus the remaining time, STATE_WISHED shows only the remaining time, and any
 * other type blanks the text. When it finishes, the timer removes itself from the activity's
 * timers registry.
 */
package com.drarivio.pati.ui.home.wish

import android.os.CountDownTimer
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.util.DateUtils

class WishCountdownTimer(
        private val type: Int,
        private val activity: WishingWellActivity,
        private val view: TextView,
        durationMillis: Long
) : CountDownTimer(durationMillis, 1000) {

    override fun onTick(millis: Long) {
        val countTime = when (type) {
            0 -> String.format(
                    activity.resources.getString(
                            R.string.wish_page_award_title
                    ), 1 + activity.currentDay, DateUtils.formatCountdown(millis)
            )
            WishingWellActivity.STATE_WISHED -> String.format(
                    activity.resources.getString(
                            R.string.wish_page_wished_award_title
                    ), DateUtils.formatCountdown(millis)
            )
            else -> ""
        }
        view.text = countTime
    }

    override fun onFinish() {
        view.text = ""
        // Removes the timer under the key startCountdown used for it (the view's hashCode), so a
        // later startCountdown on the same view can create a new timer.
        activity.timers.remove(view.hashCode())
    }
}
