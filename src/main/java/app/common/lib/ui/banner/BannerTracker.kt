package app.common.lib.ui.banner

import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.core.router.web.WebViewLauncher
import com.drarivio.pati.model.LiveCardItemBean
import com.drarivio.pati.model.PageType
import com.drarivio.pati.util.UrlUtils
import logging.core.Logger

/**
 * Opens what a tapped banner points at: a web address in the app's browser, any other link (such
 * as a pati:// deep link) through the system, which hands the app's own scheme back to it.
 */
object BannerTracker {

    fun handleClick(view: View, item: LiveCardItemBean, entrance: PageType) {
        val target = item.data
        if (target.isNullOrEmpty()) {
            return
        }
        Logger.debug("banner ${item.id} clicked from $entrance: $target")
        if (UrlUtils.isUrl(target)) {
            WebViewLauncher.open(view.context, target)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(view.context.packageName)
            if (intent.resolveActivity(view.context.packageManager) != null) {
                view.context.startActivity(intent)
            }
        }
    }
}
