/*
 * Shows the youth-mode information screen and hands off to the password screen. On binding it
 * reads the mode flag and the system config from AppPreferences, sets the title, the button text
 * and the change-secret visibility to match, and fills in a formatted description. Clicks either
 * go back or set the static TeenagePasswordFragment.currentMode and then navigate to the password
 * screen, so the mode is always set before the navigation runs.
 */
package com.drarivio.pati.ui.home.teenager

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsFragment
import com.drarivio.pati.databinding.TeenagerInfoFragmentBinding
import common.app.core.NavActions
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.ext.ViewUtils

class TeenagerInfoFragment : BaseStatsFragment<TeenagerInfoFragmentBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): TeenagerInfoFragment = TeenagerInfoFragment()
        const val TAG = "TeenagerInfoFragment"
    }

    private var youthModeEnabled = false
    private var useTime: Int = 0
    private var startTime: String = ""
    private var endTime: String = ""

    override fun trackPageView() {
        pageName = "youthModelPage"
    }

    override fun TeenagerInfoFragmentBinding.initBinding(savedInstanceState: Bundle?) {
        onClick = this@TeenagerInfoFragment
        (toolBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight()
        // Read only during binding, so the click handler uses this cached value and not a fresh
        // preference read.
        youthModeEnabled = AppPreferences.isTeenagerModeOn()
        if (youthModeEnabled) {
            modelTitle.text = getText(R.string.teenager_model_opened_title)
            modelChangeSecret.visibility = View.VISIBLE
            modelOpenBtn.text = getText(R.string.teenager_model_close_text)
        } else {
            modelTitle.text = getText(R.string.teenager_model_title)
            modelChangeSecret.visibility = View.GONE
            modelOpenBtn.text = getText(R.string.teenager_model_open_btn)
        }
        // If the config or its youthModeInfo is null, the defaults stay in place: 0 minutes and
        // empty start and end times.
        AppPreferences.getSysConfig()?.youthModeInfo?.let {
            useTime = it.useTime
            startTime = it.startTime ?: ""
            endTime = it.endTime ?: ""
        }
        // The argument order (start, end, use time) must match the placeholders in
        // teenager_model_content.
        modelContent.text = String.format(getString(R.string.teenager_model_content), startTime, endTime, useTime)
    }

    override fun navigateBack() {
        hideSoftInputOnLayout()
        // popBackStack returns false when there is nothing to pop, and in that case the whole
        // activity is finished.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> {
                navigateBack()
            }
            R.id.model_change_secret -> {
                TeenagePasswordFragment.currentMode = 4
                ViewUtils.findNavController(v)?.navigate(NavActions.actionToTeenagePassword())
            }
            R.id.model_open_btn -> {
                // The mode is 1 when youth mode was off at binding and 3 when it was on.
                TeenagePasswordFragment.currentMode = if (!youthModeEnabled) 1 else 3
                ViewUtils.findNavController(v)?.navigate(NavActions.actionToTeenagePassword())
            }
        }
    }
}
