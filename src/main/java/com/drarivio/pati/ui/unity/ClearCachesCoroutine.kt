/*
 * Releases the music player, the recharge popup controller and the cache manager singletons in
 * that order; the activity receiver is unused.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.common.music.player.MusicPlayerController
import base.app.core.feature.room.recharge.PopupController
import base.app.core.feature.room.cache.CacheManager

suspend fun UnityPlayerActivity.clearCaches() {
    MusicPlayerController.instance.release()
    PopupController.getInstance().release()
    CacheManager.getInstance().release()
}
