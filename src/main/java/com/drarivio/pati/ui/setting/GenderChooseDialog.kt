/*
 * Builds a bottom-anchored dialog from the gender-input layout, sized to the full screen width and
 * the layout's own measured height. The GenderViewHolder made in init owns the two gender views,
 * and a caller sets its listener to receive genderBoy or genderGirl when one is tapped.
 */
package com.drarivio.pati.ui.setting

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.drarivio.pati.R
import com.drarivio.pati.view.BaseDialog
import io.reactivex.disposables.Disposable
import com.drarivio.pati.common.util.ScreenUtils

class GenderChooseDialog(context: Context) : BaseDialog(context, R.style.AlertDialog) {
    /**
     * Gender codes that GenderViewHolder passes to Listener.onItemClick.
     */
    companion object {
        const val genderGirl = 2
        const val genderBoy = 1
    }

    var selectionListener: Disposable? = null

    // 视图持有者
    val viewHolder: GenderViewHolder
    init {
        //获取View
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_setting_gender_input, null, false)
        viewHolder = GenderViewHolder(contentView)
        //设置内容视图
        setContentView(viewHolder.containerView)
        //测量内容高度
        val measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        val measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        viewHolder.containerView.measure(measureWidth, measureHeight);
        val window = window
        window?.let {
            //设置位置
            it.setGravity(Gravity.BOTTOM or Gravity.START)
            //设置布局
            it.setLayout(ScreenUtils.getScreenSize().width, viewHolder.containerView.measuredHeight)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            val localLayoutParams = it.attributes
            // dimAmount ranges from 0 (no dimming) to 1 (fully dark) for what lies behind the
            // dialog; the copy is only applied once it is written back to the window's attributes.
            localLayoutParams.dimAmount = 0.4F

            it.attributes = localLayoutParams
        }
    }

    override fun show() {
        super.show()
    }
}
