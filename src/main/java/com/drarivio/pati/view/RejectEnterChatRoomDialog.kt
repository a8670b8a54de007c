/*
 * Dialog shown when joining a chat room fails, chosen by error code. Codes 140001 and 140005
 * inflate the normal layout, 140002 inflates the room-full layout, and any other code sets no
 * content at all. Both layouts show the message from getErrorMessage, dim the background and route
 * the OK button to onClick. onClick hands the dialog to the listener.
 */
package com.drarivio.pati.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.WindowManager
import android.widget.TextView

import com.drarivio.pati.R

import com.drarivio.pati.common.util.ScreenUtils

class RejectEnterChatRoomDialog(context: Context, errorCode: Int, private val listener: Listener?) : BaseDialog(context, R.style.AlertDialog), View.OnClickListener {

    private var dialogView: View? = null

    init {
        // Content is built during construction, so the error code cannot be changed afterwards.
        when (errorCode) {
            140001 -> showNormalDialog(errorCode)
            140002 -> showFullDialog(errorCode)
            140005 -> showNormalDialog(errorCode)
        }
    }

    /**
     * 普通的弹窗
     */
    @SuppressLint("InflateParams")
    private fun showNormalDialog(errorCode: Int) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_reject_back_to_chat_room_dialog_normal, null, false)
        dialogView?.let {
            setContentView(it)
            it.measure(makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val window = this.window
            window?.apply {
                setGravity(Gravity.CENTER)
                val width = ScreenUtils.getScreenSize().width
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                // The attributes are read, changed and assigned back so the window applies the
                // 0.65 dim.
                val layoutParams = attributes
                layoutParams.dimAmount = 0.65f
                attributes = layoutParams
            }

            val res = it.resources
            val title = it.findViewById<TextView>(R.id.title)
            title.text = getErrorMessage(it, errorCode)
            val okBtn = it.findViewById<TextView>(R.id.okBtn)
            okBtn.setOnClickListener(this)
        }


    }

    /**
     * 房间满了的弹窗
     */
    @SuppressLint("InflateParams")
    private fun showFullDialog(errorCode: Int) {
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_reject_back_to_chat_room_full_dialog, null, false)
        dialogView?.let {
            setContentView(it)
            it.measure(makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val window = this.window
            window?.apply {
                setGravity(Gravity.CENTER)
                // The size is 83% of the screen width, and the height is 83% of that width; a
                // 1080px screen gives 896.4, set as 896 wide and 744 tall.
                val width = ScreenUtils.getScreenSize().width * 0.83
                val height = (width * 0.83).toInt()
                setLayout(width.toInt(), height)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                val layoutParams = attributes
                layoutParams.dimAmount = 0.65f
                attributes = layoutParams
            }

            val res = it.resources
            val title = it.findViewById<TextView>(R.id.title)
            title.text = getErrorMessage(it, errorCode)
            val okBtn = it.findViewById<TextView>(R.id.okBtn)
            okBtn.setOnClickListener(this)
        }
    }

    /**
     * Does not dismiss the dialog itself; the listener receives the dialog and decides, and with a
     * null listener the tap does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.okBtn -> {
                listener?.onConfirmClick(this)
            }
        }
    }

    interface Listener {
        fun onConfirmClick(dialog: RejectEnterChatRoomDialog)
    }

    companion object {
        /**
         * Static so that it can map a code to text from any view's resources; unlisted codes fall
         * back to the room-full message.
         */
        fun getErrorMessage(view: View, errorCode: Int): String {
            val res = view.resources
            return when(errorCode) {
                140001 -> res.getString(R.string.chat_room_join_failed_room_not_exist_tips)
                140002 -> res.getString(R.string.chat_room_join_failed_room_full_tips)
                140005 -> res.getString(R.string.chat_room_join_failed_room_owner_delete_member_tips)
                else -> res.getString(R.string.chat_room_join_failed_room_full_tips)
            }
        }
    }
}
