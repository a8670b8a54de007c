/*
 * Settings screen host that hides the soft keyboard on a touch-down when isShouldHideKeyboard
 * accepts the focused view and event. On each resume it hands the root view to ExposureTracker.
 */
package com.drarivio.pati.ui.setting

import android.view.MotionEvent
import android.view.View
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.SettingActivityBinding
import com.drarivio.pati.common.view.ExposureTracker

class SettingActivity : BaseStatsActivity<SettingActivityBinding>() {

    override fun initPageNameAndReferPageName() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a gesture triggers at most one check.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard()
            }
        }
        // The event is still passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.track(this, binding.settingRootView)
    }
}
