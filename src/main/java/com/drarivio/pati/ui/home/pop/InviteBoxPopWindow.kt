/*
 * Shows a full-screen invite reward box for either side of an invitation and runs showNext when
 * the box closes, so callers can chain the next popup. For the inviter, the text comes from the
 * passed rewards. For the invitee, it comes from values saved in AppPreferences, which are cleared
 * right after being read. Tapping the main layout dismisses the box. Destroying the observed
 * lifecycle also dismisses it.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.drarivio.pati.R
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.storage.cache.AppPreferences

class InviteBoxPopWindow(
    private val lifecycle: Lifecycle,
    private val parent: View,
    inviterFlag: Boolean = false,
    inviterRewards: InviterRewards? = null,
    showNext: () -> Unit,
) :
    LifecycleObserver {

    private val popupWindow: PopupWindow
    private val content: TextView
    private val mainLayout: ConstraintLayout
    private val goldText: TextView

    init {
        /**填充气泡布局*/
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val box = inflater.inflate(R.layout.invite_box, null, false)
        /**初始化ui*/
        content = box.findViewById(R.id.invite_box_content_tv)
        goldText = box.findViewById(R.id.invite_gold_tv)
        mainLayout = box.findViewById(R.id.invite_box_main_cl)
        /**邀请者和被邀请者各自的文字描述*/
        if (inviterFlag) {
            // inviterRewards must be non-null whenever inviterFlag is true. num and golds are
            // converted to strings for the templates.
            content.text =
                content.resources.getString(R.string.invite_box_inviter_content, inviterRewards!!.num.toString())
            goldText.text =
                goldText.resources.getString(R.string.invite_gold_tv, inviterRewards.golds.toString())
        } else {
            // The defaults passed are an empty inviter name and 0 golds.
            val inviter = AppPreferences.get(parent.context, "inviter", "")
            val inviteGolds = AppPreferences.get(parent.context, "inviteGolds", 0).toString()
            content.text = content.resources.getString(R.string.invite_box_invitee_content, inviter)
            goldText.text = goldText.resources.getString(R.string.invite_gold_tv, inviteGolds)
            /**清除sp内容*/
            AppPreferences.put(parent.context, "inviteFlag", false)
            AppPreferences.remove(parent.context, "inviter")
            AppPreferences.remove(parent.context, "inviteGolds")
        }
        mainLayout.setOnClickListener {
            popupWindow?.dismiss()
        }
        box.isFocusable = true
        box.isFocusableInTouchMode = true
        /**创建窗体*/
        popupWindow = PopupWindow(box, -1, -1, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(parent.context, R.color.black_alpha50))
        // This overrides the true given to the constructor, so the window ends up not focusable.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Every dismissal, whether from a tap or from onDestroy, runs showNext.
        popupWindow.setOnDismissListener {
            showNext.invoke()
        }
    }

    /**
     * The defaults center the box over the parent's window with no offset.
     */
    fun showAtLocation(gravityFlag: Int = Gravity.CENTER, offsetX: Int = 0, offsetY: Int = 0) {
        popupWindow.showAtLocation(parent, gravityFlag, offsetX, offsetY)
    }

    /**
     * Stops observing before dismissing, so no further lifecycle events reach this object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        popupWindow.dismiss()
    }
}
