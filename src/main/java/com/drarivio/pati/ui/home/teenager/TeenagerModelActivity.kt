/*
 * Hosts the teenager-mode screens. It tracks exposure of the root view on every resume, hides the
 * keyboard when destroyed, and shows a one-button result dialog chosen by a type code.
 */
package com.drarivio.pati.ui.home.teenager

import android.content.DialogInterface
import android.os.Bundle
import android.view.Window
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.TeenagerModelActivityBinding
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.drarivio.pati.common.view.ExposureTracker

class TeenagerModelActivity : BaseStatsActivity<TeenagerModelActivityBinding>() {

    override fun initPageNameAndReferPageName() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features before any content is added, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.track(this, mBinding.teenagerRoot)
    }

    fun showResultDialog(type : Int) {
        // Type 2 returns without showing anything, and types 3 and 6 pick their messages. Any
        // other type still shows the dialog, with an empty message.
        val message : String = when(type) {
            2 -> return
            3 -> getString(R.string.teenager_dialog_close_hint)
            6 -> getString(R.string.change_password_success)
            else -> ""
        }
        AlertDialogBuilder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { di, _ ->
                dismissDialog(di)
            }
            .show()
    }

    private fun dismissDialog(di: DialogInterface) {
        di.dismiss()
    }

}
