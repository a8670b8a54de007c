package app.main.base.web

import com.drarivio.pati.setting.AppSettings

/** Links of the app's share pages. */
object ShareUrls {

    /** The impression page of userId in game gameId, e.g. "...impression/index.html?&uid=42&gameId=7". */
    fun build(gameId: String, userId: String): String =
        AppSettings.impressionShareUrl + "?&uid=" + userId + "&gameId=" + gameId
}
