/*
 * Builds a bottom-anchored, screen-wide share dialog with three channel buttons and reports which
 * one was tapped. The constructor inflates the layout, routes each button's clicks to this
 * dialog's onClick, and sizes the window. onClick turns the view id into a channel value from
 * ShareHelper and passes the view and that channel to listener. show() wraps the normal show so
 * the immersive system-UI flags reach the decor view while the window still cannot take focus.
 */
package com.drarivio.pati.ui.share

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.R
import com.drarivio.pati.databinding.DialogCardShareBinding
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.view.BaseDialog

class CardShareDialog(context: Context) : BaseDialog(context, R.style.AlertDialog), View.OnClickListener {
    private val binding: DialogCardShareBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_card_share, null)
        setContentView(view)
        binding = DialogCardShareBinding.bind(view)

        bindClickListeners()

        // The measured size is not read in this class: the width comes from the screen size and
        // the height wraps the content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val window = this.window
        if (null != window) {
            window.setGravity(Gravity.START or Gravity.BOTTOM)
            window.setLayout(ScreenUtils.getScreenSize().width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

    /**
     * Immersive sticky mode needs API 19 (KitKat), so on older versions the system bars keep their
     * defaults.
     */
    private fun hideSystemUi(decorView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    private fun bindClickListeners() {
        binding.cardShareQq.setOnClickListener(this)
        binding.cardShareWx.setOnClickListener(this)
        binding.cardShareSina.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id

        // A view other than the three buttons maps to channel 0, and that 0 is still passed to the
        // listener.
        val type = when {
            id == R.id.card_share_qq -> ShareHelper.qqChannel()
            id == R.id.card_share_wx -> ShareHelper.wxChannel()
            id == R.id.card_share_sina -> ShareHelper.wbChannel()
            else -> 0
        }

        // Nothing is reported when v is null or when no listener has been set.
        v?.let { listener?.onItemClick(it, type) }
    }

    override fun show() {
        val window = this.window
        if (null == window) {
            super.show()
        } else {
            // Show unfocused, apply the immersive flags, then restore focus
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            super.show()
            val decorView = window.decorView
            hideSystemUi(decorView)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /**
     * The caller sets this after construction, and clicks made before then are dropped.
     */
    var listener: Listener? = null
    interface Listener {
        fun onItemClick(view: View, channel: Int)
    }
}
