package com.drarivio.pati.ui.unity

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnityPlayerActivity : FragmentActivity() {

    /**
     * 延迟后设置或清除屏幕常亮标记
     */
    fun applyScreenFlag(delayMs: Long, keepScreenOn: Boolean) {
        // The delay runs on the IO dispatcher. The window flag is changed only after withContext
        // returns to the scope's main dispatcher. If the activity is destroyed first, the scope is
        // cancelled and no flag changes.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(delayMs)
            }
            if (keepScreenOn) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
