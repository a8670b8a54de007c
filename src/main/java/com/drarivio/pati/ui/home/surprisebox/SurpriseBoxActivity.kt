/*
 * Hosts the surprise-box fragment under a title bar, shows the signed-in user's deposit from the
 * shared account data, and reloads that account on every resume.
 */
package com.drarivio.pati.ui.home.surprisebox

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivitySurpriseBoxBinding
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.common.util.ScreenUtils

class SurpriseBoxActivity : BaseStatsActivity<ActivitySurpriseBoxBinding>() {

    override fun initPageNameAndReferPageName() {
        pageName = "unitySurpriseBoxScene"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.surpriseBoxTitleBar.layoutParams as LinearLayout.LayoutParams).apply {
            // Pushes the title bar below the status bar; the cast requires a LinearLayout parent.
            topMargin = ScreenUtils.getStatusBarHeight()
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = HomeSurpriseBoxFragment().apply {
                this.arguments = this@SurpriseBoxActivity.intent?.extras
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
        binding.surpriseBoxBack.setOnClickListener { onBackPressed() }
        mainViewModel.urgeAccount.observe(this, Observer {
            // Account updates for any other uid are ignored.
            if (it != null && it.uid == UserManager.getUserId()) {
                binding.surpriseBoxGold.text = "${it.deposit}"
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the balance after returning from other screens.
        mainViewModel.loadUrgeAccount()
    }

}
