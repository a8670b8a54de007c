/*
 * A single callback that receives the view whose action fired.
 */
package com.drarivio.pati.ui.cameralibrary.listener

import android.view.View

/** Told when a view reports its click (DispatchEditView: the back key while it has the keyboard). */
interface IClickListener {
    fun onClickListener(view: View)
}
