/*
 * Builds a centered, full-screen update prompt from a layout resource, then fills in the title,
 * content and button texts. It also shows either the version panel or the progress panel. initView
 * needs the constructor to run first, because it looks up views inside the content set there. It
 * returns the dialog, so a call such as show() can follow directly.
 */
package com.drarivio.pati.update

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.drarivio.pati.R

class AppUpdateDialog(context: Context, resource: Int) : Dialog(context) {

    init {
        setContentView(resource)
        setCanceledOnTouchOutside(false)
        val window = window
        if (window != null) {
            val wl = window.attributes
            wl.gravity = Gravity.CENTER
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The window covers the whole screen and its background is transparent, so only the
            // layout's own views are visible.
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = wl
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * A null string hides the view as GONE, so it takes no space; any other string makes the view
     * visible and sets it as the text.
     */
    private fun setTextViewContent(
        tv: TextView,
        str: String?
    ) {
        if (str == null) {
            tv.visibility = View.GONE
            return
        }
        tv.visibility = View.VISIBLE
        tv.text = str
    }

    fun initView(
        title: String,
        content: String,
        negative: String,
        type: AppUpdateType,
        downloadFlag: Boolean = false
    ): AppUpdateDialog {
        val titleTv: TextView = findViewById(R.id.title)
        val contentTv: TextView = findViewById(R.id.content)
        val commit: TextView = findViewById(R.id.versionchecklib_version_dialog_commit)
        val cancel: TextView = findViewById(R.id.versionchecklib_version_dialog_cancel)

        setTextViewContent(titleTv, title)
        setTextViewContent(contentTv, content)
        setTextViewContent(commit, context.getString(R.string.app_update_choose_commit))

        // When downloadFlag is true, the progress panel shows in place of the version panel;
        // exactly one of the two is visible after this call.
        if (downloadFlag) {
            findViewById<LinearLayout>(R.id.version_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.progress_ll).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.version_ll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.progress_ll).visibility = View.GONE
        }

        // A forced update hides cancel, swaps in the forced commit text and turns off back-key
        // dismissal, so neither the back key nor an outside touch closes the dialog.
        if (type === AppUpdateType.FORCE_UPDATE) {
            cancel.visibility = View.GONE
            setTextViewContent(commit, context.getString(R.string.app_update_commit))
            setCancelable(false)
        }
        return this
    }

}
