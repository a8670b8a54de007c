/*
 * This is the second step of card sharing: it shows a message built from a name and uid, with one
 * channel's icon and label, and a tap opens that channel's app. The constructor fills in the
 * content through bindContent and sizes the window the same way CardShareDialog does. onClick
 * closes both the CardShareDialog passed in and this dialog. It then picks a package, an activity
 * class and a tracking tag for the channel and hands them to launchShareIntent, which starts the
 * activity and records an event. The channel is compared against the same ShareHelper getters that
 * CardShareDialog reports.
 */
package com.drarivio.pati.ui.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.drarivio.pati.common.EventTracker
import app.common.core.helper.PermissionUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.R
import com.drarivio.pati.databinding.DialogCardShareSecondBinding
import com.drarivio.pati.share.ShareHelper
import com.drarivio.pati.view.BaseDialog

/**
 * cardShareDialog is kept only so that both dialogs are dismissed together when the share starts.
 */
class CardShareSecondDialog(context: Context
                            , val cardShareDialog: CardShareDialog
                            , val name: String?
                            , val uid: Long
                            , val channel: Int) : BaseDialog(context, R.style.AlertDialog), View.OnClickListener {

    private val binding: DialogCardShareSecondBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_card_share_second, null)
        setContentView(view)
        binding = DialogCardShareSecondBinding.bind(view)

        bindContent(context)

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val window = this.window
        if (null != window) {
            window.setGravity(Gravity.START or Gravity.BOTTOM)
            window.setLayout(ScreenUtils.getScreenSize().width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }
    }

    /**
     * shareId is the channel, checked for availability, and typeString is the tag stored under
     * "channel" in the tracked event.
     */
    private fun launchShareIntent(shareId: Int, packName: String, packNameClass: String, typeString: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets startActivity work from the dialog's context, which does not have to be an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setClassName("", "")
        val map = mutableMapOf<String, String>()
        // The component becomes packName/packNameClass only when PermissionUtils reports the
        // channel available. Otherwise the event map stays empty.
        if (PermissionUtils.isChannelAvailable(context, shareId)) {
            intent.setClassName(packName, packNameClass)
            map["channel"] = typeString
        }

        // The event is tracked only after startActivity returns. If the start throws, the stack
        // trace is printed and no event is recorded.
        try {
            context.startActivity(intent)
            EventTracker.trackEvent("homePage", "shareCardChannel", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bindContent(context: Context) {
        // The format string receives name, which may be null, and then uid, in that order.
        binding.shareContent.text = context.resources.getString(R.string.friends_search_share_text, name, uid)
        binding.shareChannelParent.setOnClickListener(this)

        // A channel that matches none of the three leaves the icon and label as the layout defines
        // them.
        when {
            channel === ShareHelper.qqChannel() -> {
                binding.shareChannelIv.setImageResource(R.drawable.share_channel_qq)
                binding.shareChannel.text = context.resources.getString(R.string.share_to_qq)
            }
            channel === ShareHelper.wxChannel() -> {
                binding.shareChannelIv.setImageResource(R.drawable.share_channel_wx)
                binding.shareChannel.text = context.resources.getString(R.string.share_to_wx)
            }
            channel === ShareHelper.wbChannel() -> {
                binding.shareChannelIv.setImageResource(R.drawable.share_channel_wb)
                binding.shareChannel.text = context.resources.getString(R.string.share_to_wb)
            }
        }
    }

    override fun onClick(v: View?) {
        cardShareDialog.dismiss()
        dismiss()
        // Each array holds the package, the activity class and the tracking tag, consumed as
        // params[0], params[1] and params[2].
        val params = when {
            channel == ShareHelper.qqChannel() -> arrayOf("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity", "qq")
            channel == ShareHelper.wxChannel() -> arrayOf("com.tencent.mm", "com.tencent.mm.ui.LauncherUI", "wx")
            channel == ShareHelper.wbChannel() -> arrayOf("com.sina.weibo", "com.sina.weibo.page.ProfileInfoActivity", "wb")
            else -> arrayOf("")
        }

        launchShareIntent(channel, params[0], params[1], params[2])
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
            // The decor view is in place once super.show() has run, so the flags are applied only
            // after that call.
            hideSystemUi(decorView)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }
}
