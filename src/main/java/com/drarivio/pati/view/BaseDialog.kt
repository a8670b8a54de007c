package com.drarivio.pati.view

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.drarivio.pati.R

/**
 * The plain dialog that the views and share dialogs build on: each subclass sets its own content
 * view and window layout. The binding-typed dialog is com.drarivio.pati.base.BaseDialog.
 */
open class BaseDialog(context: Context, theme: Int = R.style.NoBackgroundDimDialog) : AppCompatDialog(
    context,
    theme
)
