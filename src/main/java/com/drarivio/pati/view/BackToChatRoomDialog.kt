/*
 * Builds the choice dialog in code, with no layout file: the room's name in a centred message,
 * then a row of two equal buttons, exit on the left and enter on the right. Each button only calls
 * the Listener with this dialog and nothing here dismisses it, so the listener has to close it
 * after acting.
 */
package com.drarivio.pati.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.drarivio.pati.R
import com.drarivio.pati.model.ChatRoomInfo

/**
 * Offered after the app closed while the user was in a chat room: go back into that room, or
 * leave it.
 */
class BackToChatRoomDialog(
    context: Context,
    private val info: ChatRoomInfo,
    private val listener: Listener
) : AppCompatDialog(context) {

    /**
     * Both callbacks receive the dialog itself, so one listener can serve several dialogs and
     * dismiss the one that was clicked.
     */
    interface Listener {
        fun onEnterRoomClick(dialog: BackToChatRoomDialog)
        fun onExitRoomClick(dialog: BackToChatRoomDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps don't cancel it, so the user has to pick one of the two
        // buttons.
        setCancelable(false)
        // Converts 20 dp to pixels for the padding, e.g. density 2.0 gives 40 px on every side.
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = context.getString(R.string.back_to_chat_room_message, info.name)
            gravity = Gravity.CENTER
        })
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        buttons.addView(Button(context).apply {
            setText(R.string.back_to_chat_room_exit)
            setOnClickListener { listener.onExitRoomClick(this@BackToChatRoomDialog) }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(Button(context).apply {
            setText(R.string.back_to_chat_room_enter)
            setOnClickListener { listener.onEnterRoomClick(this@BackToChatRoomDialog) }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
    }
}
