/*
 * Shows a centered dialog that announces one reward from an InviterRewards item: its icon, its
 * name, a level badge, and a hint with the amount for gold rewards. The constructor sets the
 * content view and sizes and dims the window. It then gives the reward and this click handler to
 * the data-binding layout and fills the views in bindData. The confirm button only dismisses the
 * dialog.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseDialog
import com.drarivio.pati.databinding.DialogBulletBoardAwardBinding
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.common.util.ScreenUtils
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible
import io.reactivex.disposables.Disposable

class BulletinBoardAwardDialog(
    context: Context,
    private val data: InviterRewards,
) : BaseDialog<DialogBulletBoardAwardBinding>(context, R.style.AlertDialog), View.OnClickListener {

    init {
        setContentView(binding.root)
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        window?.let {
            it.setGravity(Gravity.CENTER)
            // The width is 93 percent of the screen width, truncated: a 1080-pixel screen gives
            // 1004 pixels (1004.4 truncated). The height wraps the content.
            it.setLayout((ScreenUtils.getScreenSize().width * 0.93).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            // dimAmount 0.8 darkens the content behind the dialog. The attributes object is
            // assigned back so the window applies the changed value.
            it.attributes = it.attributes.also {
                it.dimAmount = 0.8f
            }
        }
        binding.bean = data
        // No click listener is set in this class, so onClick is reached through the click variable
        // given to the layout.
        binding.click = this
        bindData()
    }

    var disposable: Disposable? = null

    interface Listener {
        fun onViewClick(view: View)
    }

    var listener: Listener? = null

    override fun show() {
        super.show()
    }

    private fun bindData() {
        binding.dialogSignAwardIv.loadImage(data.icon)
        binding.dialogSignAwardName.text = data.name
        binding.dialogSignAwardName.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, when (data.level) {
                2 -> R.drawable.award_level_boutique
                3 -> R.drawable.award_level_rare
                4 -> R.drawable.award_level_legend
                else -> 0
            }, 0
        )
        // The hint is hidden first and shown only when type is exactly "GOLD" (case-sensitive),
        // with num formatted into the hint template.
        binding.dialogSignAwardHint.gone()
        if (data.type == "GOLD") {
            binding.dialogSignAwardHint.visible()
            binding.dialogSignAwardHint.text =
                context.getString(R.string.dialog_sign_award_hint).format(data.num)
        }
    }

    /**
     * Only the confirm button is handled; a click on any other id does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_sign_award_btn -> {
                dismiss()
            }
        }
    }
}
