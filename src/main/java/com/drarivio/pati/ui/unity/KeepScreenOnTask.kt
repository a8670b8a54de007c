/*
 * Waits time milliseconds, then re-checks the activity's scene arguments and, only for fullscreen
 * scenes, applies fullscreen and keeps the screen on.
 */
package com.drarivio.pati.ui.unity

import android.view.WindowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun keepScreenOnTask(time: Long, that: UnityPlayerActivity) {
    // The wait runs on the IO dispatcher; the window changes below run back on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) { delay(time) }
    // 延迟后再检查场景是否需要全屏并保持屏幕常亮
    that.sceneArgs?.let { sceneArgs ->
        if (!that.isFullscreenScene(sceneArgs)) return
        that.applyFullscreenForScene(sceneArgs.scene)
        that.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
