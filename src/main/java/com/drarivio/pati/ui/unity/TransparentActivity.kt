/*
 * Screen that sets its stats page name, logs a debug line and finishes itself each time it
 * resumes, so it never stays visible.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityTransparentBinding
import logging.core.Logger

class TransparentActivity : BaseStatsActivity<ActivityTransparentBinding>() {

    override fun initPageNameAndReferPageName() {
        pageName = "transparentPage"
        Logger.debug("1010")
    }

    override fun onResume() {
        super.onResume()
        finish()
    }

}
