/*
 * Routes the toolbar click to MomentDetail.onBackPressed, so the button and the back key share one
 * path.
 */
package com.app.main.ui.comment

import android.view.View
import com.drarivio.pati.ui.comment.MomentDetail

/** The moment detail's toolbar back button: leaves the page as the back key does. */
class BackClickListener(private val fragment: MomentDetail) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onBackPressed()
    }
}
