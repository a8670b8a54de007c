/*
 * Downloads a 300,000-byte body from a local HTTP server through DownloadManager, with the backend
 * started before each test and OkDownload's provider set up by hand. The server streams the body
 * slowly and without a length, so progress states show up before the end. Two tests subscribe to
 * observeDownload and collect DownloadState values, then wait with AppRun.waitFor until the last
 * status is 3. The third uses startDownload's listener and pauseTask instead. Each test ends by
 * comparing the saved bytes with the body, or by checking that no file was left.
 */
package com.drarivio.pati.download

import android.os.Environment
import app.core.base.bean.ShareBean
import app.core.base.download.DownloadState
import com.drarivio.pati.AppRun
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.share.ShareViewHolder
import com.liulishuo.okdownload.OkDownloadProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/** A video saved from a share: downloaded from loopback over OkDownload into the Download folder. */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    /**
     * Values run 0 to 250 and then repeat, so a chunk that is dropped or written in the wrong
     * place changes the bytes, and assertArrayEquals catches it.
     */
    private val body = ByteArray(300_000) { (it % 251).toByte() }
    /**
     * Port 0 takes a free loopback port, and the server starts as the field is built. JUnit builds
     * a new instance for each test, so each test gets its own server, whose port is read back from
     * web.address.port.
     */
    private val web = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // Without a pool, every request would run on the server's own dispatcher thread, and one
        // slow 1.5 s body would hold up any other request.
        executor = Executors.newCachedThreadPool()
        createContext("/v/clip.mp4") { ex ->
            // Streamed without a length (Robolectric's host can't preallocate a file of a known
            // length), slowly, so that progress is reported on the way.
            ex.sendResponseHeaders(200, if (ex.requestMethod == "HEAD") -1 else 0)
            // 300,000 bytes in chunks of 30,000 make ten writes, each flushed and followed by 150
            // ms of sleep, so the body takes about 1.5 s to arrive. A HEAD request gets headers
            // only, with length -1.
            if (ex.requestMethod != "HEAD") ex.responseBody.use { out -> body.asList().chunked(30_000).forEach { out.write(it.toByteArray()); out.flush(); Thread.sleep(150) } }
            ex.close()
        }
        start()
    }

    /**
     * Runs before each test, so a backend and the provider exist before any download or screen is
     * built.
     */
    @Before fun start() {
        AppRun.startBackend()
        // The host creates the manifest's providers only when asked for: OkDownload's holds its context.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${AppRun.app.packageName}.com.liulishuo.okdownload")
    }

    @After fun stop() {
        // A delay of 0 closes the server at once and cuts off any response still streaming. This
        // happens before stopBackend tears down the screens.
        web.stop(0)
        AppRun.stopBackend()
    }

    @Test
    fun fileDownloadsWithProgressIntoTheDownloadFolder() {
        // home() signs in and opens MainActivity. Its current page serves as the fragment the
        // share observer is tied to.
        val home = AppRun.page(AppRun.home()) as BaseFragment
        val url = "http://127.0.0.1:${web.address.port}/v/clip.mp4"
        // Registers the share screen's observer for the same url on home. The toast checked at the
        // end of the test depends on it.
        ShareViewHolder.observeDownload(home, ShareBean(downloadKey = url))
        val states = ArrayList<DownloadState>()
        val dest = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "clip.mp4")
        // Each state is added to the list in the order it arrives. The list is read by the polling
        // in waitFor below.
        DownloadManager.observeDownload(url, dest).subscribe { states += it }
        // Polls until the newest state has status 3, and runs the main looper between checks so
        // that callbacks posted there are delivered.
        AppRun.waitFor("download") { states.lastOrNull()?.status == 3 }

        assertArrayEquals(body, dest.readBytes())
        // At least one status-2 state must report a length strictly between 0 and 300,000. This is
        // a mid-way report, which the slow chunked body makes possible.
        assertTrue("$states", states.any { it.status == 2 && it.currentLength in 1 until body.size })
        assertEquals(home.getString(R.string.share_down_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDownloadThatFailedAtOnceStartsAfreshWhenAskedAgain() {
        val url = "http://127.0.0.1:${web.address.port}/v/clip.mp4"
        // A file stands where a folder should be made, so the first download fails at once.
        val blocker = File(AppRun.app.cacheDir, "retry").apply { writeText("") }
        // The parent folders of dest would have to be made inside blocker, which is a plain file,
        // so they can't be created.
        val dest = File(blocker, "v/clip.mp4")
        val first = ArrayList<DownloadState>()
        DownloadManager.observeDownload(url, dest).subscribe { first += it }
        // No wait comes before this assert, so status 5 must already be in the list by the time
        // subscribe returns.
        assertEquals(5, first.last().status)

        // With the blocker gone the folders can be made. The second call uses the same url and
        // dest, and it must run a new download instead of repeating the failure.
        blocker.delete()
        val second = ArrayList<DownloadState>()
        DownloadManager.observeDownload(url, dest).subscribe { second += it }
        AppRun.waitFor("downloaded") { second.lastOrNull()?.status == 3 }
        assertArrayEquals(body, dest.readBytes())
    }

    @Test
    fun pausedDownloadEndsCanceledWithoutTheFile() {
        val states = ArrayList<DownloadManager.TaskState>()
        val dest = File(AppRun.app.cacheDir, "paused/clip.mp4")
        // The !! requires startDownload to return a key, which pauseTask needs later.
        val key = DownloadManager.startDownload("http://127.0.0.1:${web.address.port}/v/clip.mp4", dest, object : DownloadManager.DownloadListener {
            override fun infoReady(totalLength: Long) {}
            override fun stateChanged(state: DownloadManager.TaskState) { states += state }
        })!!
        // Waiting for the first state change means the pause reaches a task that has already
        // started.
        AppRun.waitFor("started") { states.isNotEmpty() }
        DownloadManager.pauseTask(key)
        AppRun.waitFor("ended") { states.size > 1 }
        // After a pause, the listener's last state must be CANCELED, not a paused state.
        assertEquals(DownloadManager.TaskState.CANCELED, states.last())
        assertFalse(dest.exists())
    }
}
