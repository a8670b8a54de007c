package com.drarivio.pati.ui.unity

import base.app.core.feature.room.music.MusicPlayerController
import base.app.core.feature.room.recharge.PopupController
import base.app.core.feature.room.cache.CacheManager

suspend fun UnityPlayerActivity.clearCaches() {
    // Releases the process-wide music player, popup and cache singletons.
    MusicPlayerController.getInstance().release()
    PopupController.getInstance().release()
    CacheManager.getInstance().release()
}
