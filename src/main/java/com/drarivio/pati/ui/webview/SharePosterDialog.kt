/*
 * Dialog that hosts the share poster layout and pins it to the bottom of the screen. The layout is
 * inflated lazily and wrapped in a SharePosterViewHolder, which callers reach through
 * getViewHolder. The constructor sets that layout as content and measures it with no limits to
 * learn its natural height. It then sizes the window to the full screen width and that height.
 */
package com.drarivio.pati.ui.webview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.drarivio.pati.R
import com.drarivio.pati.view.BaseDialog
import com.drarivio.pati.common.util.ScreenUtils

class SharePosterDialog(context: Context, showDownload:Boolean? =false, showDelete:Boolean?=false, showCopy:Boolean? =true) : BaseDialog(context, R.style.AlertDialog) {
    /**
     * Renaming the generated getter keeps it from clashing with the explicit getViewHolder below.
     */
    @get:JvmName("viewHolderValue")
    private val viewHolder by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_share_poster_dialog,null,false)
        SharePosterViewHolder(view)
    }

    fun getViewHolder() = viewHolder


    override fun show() {
        super.show()
    }
    init {
        setContentView(viewHolder.root)
        // UNSPECIFIED specs let the root report its full wanted height, which is then used as the
        // window height.
        viewHolder.root.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED))
        val dialogWindow: Window? = window
        dialogWindow?.run {
            //设置dialog更对齐底部
            setGravity(Gravity.BOTTOM or Gravity.START)
            setLayout(ScreenUtils.getScreenSize().width, viewHolder.root.measuredHeight)
            // Lets the window lay out against the whole screen rather than inside the decor
            // insets.
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

}
