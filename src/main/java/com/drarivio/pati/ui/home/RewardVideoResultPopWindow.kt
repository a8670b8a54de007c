/*
 * Popup that shows the gold amount from a reward video; its sure button dismisses it, and showNext
 * is handed to BasePopWindow.
 */
package com.drarivio.pati.ui.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopRewardVideoResultBinding

class RewardVideoResultPopWindow(
    lifecycle: Lifecycle,
    parent: View,
    gold: Int,
    showNext: (() -> Unit)? = null
) :
    BasePopWindow<PopRewardVideoResultBinding>(
        lifecycle,
        parent,
        R.layout.pop_reward_video_result,
        showNext
    ),
    LifecycleObserver, View.OnClickListener {
    init {
        binding.setOnClick(this)
        binding.goldTv.text = "$gold 金币"
    }


    override fun onClick(v: View) {
        // Only the sure button reacts to clicks.
        if (v.id == R.id.sure_tv) {
            dismiss()
        }
    }
}
