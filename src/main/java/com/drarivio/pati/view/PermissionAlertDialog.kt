/*
 * Builds a centred, non-cancelable dialog that explains a missing permission. Its OK button opens
 * this app's system settings page and then dismisses the dialog. The other button only dismisses
 * the dialog, or, when external is true, dismisses it and then asks PatiApplication to recheck
 * permissions. The message text can be changed after construction through message.
 */
package com.drarivio.pati.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R

import com.drarivio.pati.common.util.ScreenUtils
import lib.common.view.ext.dpToPx

@SuppressLint("InflateParams")
class PermissionAlertDialog(
        context: Context,
        style: DialogStyle = DialogStyle.NO_REMIND,
        external: Boolean = false
) : BaseDialog(context, R.style.AlertDialog) {

    enum class DialogStyle {
        REJECT,
        NO_REMIND
    }

    private val contentView = LayoutInflater.from(context).inflate(R.layout.permission_alert, null, false)
    private val content: TextView? = contentView.findViewById(R.id.content)
    private val okButton: TextView? = contentView.findViewById(R.id.okBtn)
    private val remindButton: TextView? = contentView.findViewById(R.id.remind)

    /**
     * Writes to the content view only when the value changes; if the layout has no content view,
     * the value is stored but not shown.
     */
    var message: String? = null
        set(value) {
            if (field != value) {
                field = value
                if (content != null) {
                    content!!.text = value
                }
            }
        }

    init {
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        val window: Window? = this.window
        window?.apply {
            setGravity(Gravity.CENTER)
            // The width is the screen width minus a 13dp inset on each side; the height follows
            // the content.
            val width = ScreenUtils.getScreenSize().width - context.dpToPx(13) * 2
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        okButton?.setOnClickListener {
            openAppSettings(context, this, it)
        }
        // The listener is chosen once, at construction, so changing behaviour later means creating
        // a new dialog.
        if (external) {
            remindButton?.setOnClickListener {
                dismissAndRecheck(this, it)
            }
        } else {
            remindButton?.setOnClickListener {
                dismissOnClick(this, it)
            }
        }
    }

    private fun openAppSettings(context: Context, dialog: PermissionAlertDialog, view: View) {
        // The package URI points the settings screen at this app. FLAG_ACTIVITY_NEW_TASK allows
        // starting from a Context that is not an Activity.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
        dialog.dismiss()
    }

    private fun dismissAndRecheck(dialog: PermissionAlertDialog, view: View) {
        dialog.dismiss()
        // Runs after the dismissal, so the recheck happens with this dialog already closed.
        PatiApplication.recheckPermissions()
    }

    private fun dismissOnClick(dialog: PermissionAlertDialog, view: View) {
        dialog.dismiss()
    }
}
