/*
 * Full-screen dialog that lets the user take a task's base gold or a multiplied amount offered
 * through an ad. The constructor only sets the layout and the window. bindMission must come next:
 * it looks up the views, fills in the amounts and wires the two click targets. Each choice is
 * reported to the listener with ITEM_CLICK_DEFAULT or ITEM_CLICK_DOUBLE, and setLoading toggles
 * the loading image.
 */
package com.drarivio.pati.ui.home.task

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.model.GameMissionBean

/**
 * Dialog offering a task's gold reward or a multiplied reward through an ad
 * */
class TaskAwardChooseDialog(context: Context) : Dialog(context, R.style.fullDialogStyle) {

    private var goldText: com.sytaren.view.OverlapStrokeTextView? = null
    private var goldDoubleText: com.sytaren.view.OverlapStrokeTextView? = null
    private var adContentText: com.sytaren.view.OverlapStrokeTextView? = null
    private var button: com.sytaren.view.OverlapStrokeTextView? = null
    private var loadingView: ImageView? = null
    private var adParent: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var reward: Int = 0
    var listener: Listener? = null

    /**
     * Tapping outside cannot dismiss the dialog. The window fills the screen over a translucent
     * black background, and from Android P it also extends into cutout short edges and lays out
     * behind the status bar.
     */
    init {
        setContentView(R.layout.task_award_choose_ad_dialog)
        setCanceledOnTouchOutside(false)
        window?.run {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setBackgroundDrawableResource(R.color.black_alpha20)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            attributes = params
        }
    }

    /**
     * Bind the data required by the dialog
     *
     * @param gameMission bound task info
     * */
    fun bindMission(gameMission: GameMissionBean): TaskAwardChooseDialog {
        // Views are looked up here rather than in init, so until bindMission runs these fields are
        // null and setLoading has no effect.
        goldText = findViewById(R.id.task_award_gold)
        goldDoubleText = findViewById(R.id.task_award_gold_double)
        adContentText = findViewById(R.id.task_award_ad_content)
        button = findViewById(R.id.task_award_get)
        loadingView = findViewById(R.id.task_award_ad_loading)
        adParent = findViewById(R.id.task_award_ad_parent)

        // Plain Int product, for example 50 golds with a multiplier of 3 gives 150, which is shown
        // as the doubled amount.
        reward = gameMission.golds * gameMission.missionMulReward

        goldText?.text = gameMission.golds.toString()
        goldDoubleText?.text = reward.toString()
        // The multiplier itself, not the product, fills the ad title's format argument.
        adContentText?.text = String.format(
            context.getString(R.string.task_list_item_ad_title02),
            gameMission.missionMulReward
        )
        button?.setOnClickListener {
            // The listener is read at click time, so it may be assigned before or after binding.
            listener?.onItemClick(it, gameMission, ITEM_CLICK_DEFAULT)
        }
        adParent?.setOnClickListener {
            listener?.onItemClick(it, gameMission, ITEM_CLICK_DOUBLE)
        }
        return this
    }

    fun setLoading(load: Boolean) {
        loadingView?.visibility = if (load) View.GONE else View.VISIBLE
    }

    interface Listener {
        fun onItemClick(view: View, gameMission: GameMissionBean, type: Int)
    }

    companion object {
        /**
         * Type codes passed to onItemClick: 0 for the plain reward button and 1 for the ad area.
         */
        const val ITEM_CLICK_DEFAULT = 0
        const val ITEM_CLICK_DOUBLE = 1
    }
}
