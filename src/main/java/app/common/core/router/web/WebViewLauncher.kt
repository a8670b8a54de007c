package app.common.core.router.web

import android.content.Context
import com.drarivio.pati.ui.webview.BrowserActivity

/** Opens an H5 page in the app's own browser screen. */
object WebViewLauncher {
    fun open(context: Context, url: String) {
        BrowserActivity.start(context, url, emptyMap())
    }
}
