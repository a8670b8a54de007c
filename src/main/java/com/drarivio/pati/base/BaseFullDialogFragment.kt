/*
 * Dialog fragment base that, on each resume, makes its window fill the screen and hides the status
 * and navigation bars in immersive mode before the normal resume runs.
 */
package com.drarivio.pati.base

import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding

abstract class BaseFullDialogFragment<VB: ViewDataBinding> : BaseDialogFragment<VB>() {

    override fun onResume() {

        dialog?.apply {
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = this

                // The flags are separate bits, so adding them gives the same value as combining
                // them with or.
                window?.decorView?.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION + View.SYSTEM_UI_FLAG_FULLSCREEN
                            + View.SYSTEM_UI_FLAG_LAYOUT_STABLE + View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN + View.SYSTEM_UI_FLAG_IMMERSIVE) // 全屏
            }
        }

        super.onResume()
    }

}
