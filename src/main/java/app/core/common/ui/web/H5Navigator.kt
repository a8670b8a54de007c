package app.core.common.ui.web

import android.content.Context
import com.drarivio.pati.ui.webview.BrowserActivity

/** Opens web pages in the app's own browser screen. */
object H5Navigator {

    fun openUrl(context: Context, url: String) {
        BrowserActivity.start(context, url, emptyMap())
    }
}
