/*
 * Shows a hint popup about teenager mode, built on BasePopWindow, which receives showNext. Each
 * time show2 displays it, the current time is stored in AppPreferences as the last hint time. The
 * OK button closes it. The jump button closes it and then opens TeenagerModelActivity.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopHomeTeenagerModelHintBinding
import com.drarivio.pati.ui.home.teenager.TeenagerModelActivity
import java.util.Calendar

class TeenagerModelHintPopWindow(
    lifecycle: Lifecycle,
    val parent: View,
    showNext:() -> Unit,
) : BasePopWindow<PopHomeTeenagerModelHintBinding>(
    lifecycle,
    parent,
    R.layout.pop_home_teenager_model_hint,
    showNext
), LifecycleObserver, View.OnClickListener {

    init {
        mBinding.setOnClick(this)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show2(gravity: Int, x: Int, y: Int) {
        super.show2(gravity, x, y)
        // Saved only after the base show2 returns, so the time matches this showing of the hint.
        AppPreferences.setTeenagerHintTime(Calendar.getInstance().timeInMillis)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.window_btn_ok->dismiss()
            R.id.window_model_jump_btn->{
                // Dismissed before the activity starts, so the hint is gone when the user returns.
                dismiss()
                parent.context.startActivity(
                    Intent(parent.context,  TeenagerModelActivity::class.java)
                        .putExtras(bundleOf())
                )
            }
        }
    }

}
