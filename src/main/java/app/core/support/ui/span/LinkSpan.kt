/*
 * Makes a clickable span that starts the in-app browser screen with the link in the "url" extra.
 */
package app.core.support.ui.span

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View

/** Text that opens url in the app's web page screen when tapped (the view needs LinkMovementMethod). */
class LinkSpan(private val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        val context = widget.context
        val intent = Intent().setClassName(context, "com.drarivio.pati.ui.webview.BrowserActivity")
            .putExtra("url", url)
        // The platform throws when an activity is started from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
