/*
 * Shows a full-screen dialog that touches outside it do not cancel, and reports the user's choice
 * through Listener as ROOM_TYPE_GAME or ROOM_TYPE_HOME. Callers must call initViews after
 * construction. It looks up the views, disables the create area, wires both clicks and starts a
 * 30-second countdown that enables the create area when it ends. Running timers are kept in
 * countDownTimers, keyed by the time button's hash code, so a repeated initViews does not start a
 * second countdown. dismiss cancels and clears them all.
 */
package com.drarivio.pati.ui.home.createroom

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.forEach
import com.sytaren.view.OverlapStrokeTextView
import com.drarivio.pati.R

class CreateRoomChooseDialog(context: Context) : Dialog(context, R.style.fullDialogStyle) {

    companion object {
        const val ROOM_TYPE_GAME = 0
        const val ROOM_TYPE_HOME = 1
    }

    private var parentLayout: ConstraintLayout? = null

    private var joinButton: OverlapStrokeTextView? = null

    private var timeButton: OverlapStrokeTextView? = null

    private var itemClickListener: Listener? = null

    private val countDownTimers = SparseArray<CountDownTimer>()

    init {
        setContentView(R.layout.create_room_choose_dialog)
        setCanceledOnTouchOutside(false)
        // Sets a fullscreen flag, a translucent black backdrop and a match-parent size. On API 28
        // and above, content also extends into short-edge display cutouts and lays out behind the
        // system bars. Assigning lp back to attributes at the end is what makes the window apply
        // the edited values.
        this.window?.let {
            it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.setBackgroundDrawableResource(R.color.black_alpha20)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= 28){
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                it.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            it.attributes = lp
        }
    }

    private fun onCreateClick(view: View) {
        itemClickListener?.onItemClick(view, ROOM_TYPE_GAME)
    }

    private fun onJoinClick(view: View) {
        itemClickListener?.onItemClick(view, ROOM_TYPE_HOME)
    }

    fun initViews(): CreateRoomChooseDialog {
        parentLayout = findViewById(R.id.create_room_dialog_create_parent)
        joinButton = findViewById(R.id.create_room_dialog_join)
        timeButton = findViewById(R.id.create_room_dialog_time)
        timeButton?.visibility = View.GONE
        // A disabled view performs no clicks, so the create area stays inert until the countdown's
        // onFinish enables it; the join button is usable at once.
        parentLayout?.isEnabled = false
        parentLayout?.setOnClickListener {
            onCreateClick(it)
        }
        joinButton?.setOnClickListener {
            onJoinClick(it)
        }
        startCountDown()
        return this
    }


    private fun startCountDown() {
        // Kotlin's hashCode on a null receiver returns 0, so a missing time button still yields a
        // stable key.
        if (countDownTimers.get(timeButton.hashCode()) != null) {
            //already show
            return
        }
        // Runs for 30,000 ms with a tick every 1,000 ms. Each tick shows the button with the
        // remaining seconds, and onFinish hides it and unlocks the create area.
        val countDownTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onFinish() {
                timeButton?.visibility = View.GONE
                timeButton?.text = ""
                parentLayout?.isEnabled = true
                // Removing the entry lets a later startCountDown run again.
                countDownTimers.remove(timeButton.hashCode())
            }

            override fun onTick(millisUntilFinished: Long) {
                timeButton?.visibility = View.VISIBLE
                val resStr = context.resources.getString(R.string.create_home_dialog_btn_time,
                    formatCountDownTime(millisUntilFinished))
                timeButton?.text = String.format(resStr)
            }
        }
        countDownTimer.start()
        countDownTimers.put(timeButton.hashCode(), countDownTimer)
    }

    /**
     * Integer division truncates milliseconds to whole seconds, and values 0 to 9 get a leading
     * zero. For example, 9,500 ms gives "09", 999 ms gives "00" and 25,000 ms gives "25".
     */
    fun formatCountDownTime(time: Long) : String{
        val t = time/1000
        return if(t in 0..9) "0$t" else t.toString()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling stops further onTick or onFinish calls from touching the views. Clearing the
        // map lets a later initViews start a fresh countdown.
        countDownTimers.forEach { key, value -> value.cancel() }
        countDownTimers.clear()
    }

    interface Listener{
        fun onItemClick(view: View, type: Int)
    }

    fun getListener(): Listener? {
        return itemClickListener
    }

    fun setListener(listener: Listener?) {
        this.itemClickListener = listener
    }

}
