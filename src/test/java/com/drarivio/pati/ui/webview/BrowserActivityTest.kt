package com.drarivio.pati.ui.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLEncoder

/**
 * An H5 page that a pati:// link opens in the browser. Robolectric's WebView runs no script, so
 * the test plays the page: it reads the page from loopback and sends its links and bridge calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserActivityTest {
    /**
     * The hrefs sit in the order the first test indexes them: 0 hides the share icon, 1 shows the
     * share dialog, 2 jumps to tasks.
     */
    private val page = """<html><head><title>Tasks</title></head><body>
        <a href="pati://deeplink.example/setShareIcon?visiable=0">No share icon</a>
        <a href="pati://deeplink.example/showShareDialog">Share</a>
        <a href="pati://deeplink.example/task">Go to tasks</a>
        <button onclick="android.finishActivity()">Close</button></body></html>"""
    /**
     * Port 0 lets the system pick a free port, which pageUrl reads back through web.address;
     * backlog 0 takes the system default.
     */
    private val web = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // A length of 0 in sendResponseHeaders selects chunked encoding, so the body needs no size
        // up front; closing the body ends the response.
        createContext("/h5.html") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write(page.toByteArray()) } }
        start()
    }
    private val pageUrl = "http://127.0.0.1:${web.address.port}/h5.html"

    @Before fun start() = AppRun.startBackend()

    @After fun stop() {
        web.stop(0)
        AppRun.stopBackend()
    }

    @Test
    fun pageOpensAndItsShareJumpAndCloseCallsReachTheApp() {
        AppRun.signIn("13800000001")
        // AppRun.advance(4) lets main's start-up run first, so the link reaches a screen that is
        // already running.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().also { AppRun.advance(4) }
        // The address is URL-encoded so its colon, slashes and port stay inside the single url
        // query value.
        main.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pati://deeplink.example/webView?url=" + URLEncoder.encode(pageUrl, "UTF-8"))))
        AppRun.idle()
        // peek leaves the intent queued, so nextActivity below still builds the browser from it.
        // opened is kept as the request for receiveResult and to rebuild a second browser.
        val opened = shadowOf(AppRun.app).peekNextStartedActivity()
        val browser = AppRun.nextActivity() as BrowserActivity
        val webView = browser.findViewById<android.view.ViewGroup>(R.id.web_container).getChildAt(0) as WebView
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        AppRun.savePng(browser, "browser")

        // The page's links, as a tap on each would send them.
        val links = Regex("href=\"([^\"]+)\"").findAll(URL(pageUrl).readText()).map { it.groupValues[1] }.toList()
        val client = shadowOf(webView).webViewClient
        // A true return means the browser handled the pati link itself instead of loading it,
        // after which the share icon must be hidden.
        assertTrue(client.shouldOverrideUrlLoading(webView, links[0]))
        assertFalse(browser.findViewById<android.view.View>(R.id.shareIcon).isShown)
        assertTrue(client.shouldOverrideUrlLoading(webView, links[1]))
        AppRun.idle()
        // The dialog is accepted either through its recycler view among shown windows or through
        // the browser's own shareWebDialog while it is showing.
        assertNotNull("share dialog", AppRun.shown(R.id.recyclerView) ?: browser.shareWebDialog?.takeIf { it.isShowing })
        AppRun.savePng(browser, "browser_share")
        browser.shareWebDialog?.dismiss()

        // The jump closes the page with the link, which the main screen follows to the task tab.
        assertTrue(client.shouldOverrideUrlLoading(webView, links[2]))
        assertTrue(browser.isFinishing)
        val result = shadowOf(browser)
        // Robolectric does not deliver activity results by itself, so the browser's result code
        // and intent are handed to main against the original request.
        shadowOf(main.get()).receiveResult(opened, result.resultCode, result.resultIntent)
        AppRun.advance(2)
        assertTrue(main.get().findViewById<android.view.View>(R.id.home_task_parent).isSelected)

        // The page's close button calls the bridge object named "android".
        val again = Robolectric.buildActivity(BrowserActivity::class.java, opened).setup().get()
        // The interface registered under the name android is the activity itself, so
        // finishActivity is called on it as the page's button would call it.
        val bridge = shadowOf(again.findViewById<android.view.ViewGroup>(R.id.web_container).getChildAt(0) as WebView).getJavascriptInterface("android")
        (bridge as BrowserActivity).finishActivity()
        AppRun.idle()
        assertTrue(again.isFinishing)
    }

    @Test
    fun webViewLinkThatLaunchesTheAppOpensTheBrowserOnce() {
        AppRun.signIn("13800000001")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("pati://deeplink.example/webView?url=" + URLEncoder.encode(pageUrl, "UTF-8")), AppRun.app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup().visible()
        val started = mutableListOf<Intent>()
        // Drains every queued start into started, so earlier intents survive repeated calls, then
        // counts those aimed at BrowserActivity.
        fun browsers(): Int {
            generateSequence { shadowOf(AppRun.app).nextStartedActivity }.forEach { started += it }
            return started.count { it.component?.className == BrowserActivity::class.java.name }
        }
        AppRun.waitFor("browser started") { browsers() > 0 }
        // Extra time after the first browser gives any second start a chance to appear before the
        // final count.
        AppRun.advance(2)
        assertEquals("browsers started", 1, browsers())
    }
}
