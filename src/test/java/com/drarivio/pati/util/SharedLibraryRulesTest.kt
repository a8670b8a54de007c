/*
 * Tests rules of shared helpers: event bus delivery by type, time and amount formatting, toasts
 * from a background thread, and click tracking reaching the backend's stats log. Only the last
 * test needs the backend. It starts the backend on a free port, passes the address to ApiClient
 * through a system property, and stops it in finally even when an assertion fails.
 */
package com.drarivio.pati.util

import android.os.Looper
import app.common.core.net.api.ApiClient
import app.common.core.util.AmountUtils
import com.drarivio.pati.AppRun
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.event.ChatMessageEvent
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.event.TabSelectEvent
import com.drarivio.pati.model.StatsLogBean
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pati.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SharedLibraryRulesTest {

    @Test
    fun eventReachesEveryObserverOfItsTypeOnly() {
        val chats = mutableListOf<Any>()
        val tabs = mutableListOf<Any>()
        // Two chat observers and one tab observer: a tab event must reach only the tab list, and
        // after dispose a further post must add nothing.
        val a = EventBus.toObservable(ChatMessageEvent::class.java).subscribe { chats += it }
        val b = EventBus.toObservable(ChatMessageEvent::class.java).subscribe { chats += it }
        val c = EventBus.toObservable(TabSelectEvent::class.java).subscribe { tabs += it }
        EventBus.post(TabSelectEvent(true))
        assertEquals(0, chats.size)
        assertEquals(1, tabs.size)
        listOf(a, b, c).forEach { it.dispose() }
        EventBus.post(TabSelectEvent(false))
        assertEquals(1, tabs.size)
    }

    @Test
    fun countdownsAndAmountsFormatAsTheScreensReadThem() {
        // The task and wallet screens show the part after the separator.
        assertEquals("01:02:05", DateUtils.formatMillis(3_725_000L).split(File.separator)[1])
        // A negative countdown shows as all zeros instead of a negative time.
        assertEquals("00:00:00", DateUtils.formatCountdown(-5L))
        assertEquals("59", DateUtils.formatSeconds(59))
        // Under a minute shows seconds alone; 65 s shows unpadded minutes and padded seconds,
        // 1:05.
        assertEquals("1:05", DateUtils.formatSeconds(65))
        // Amounts are divided by 100, so 1550 becomes 15.5.
        assertEquals(15.5, AmountUtils.toYuan(1550), 0.0)
    }

    @Test
    fun toastShowsFromAnyThread() {
        // The toast is requested on a worker thread. It appears only after the main looper runs,
        // so the helper has to hand the work to the main thread.
        val t = Thread { ToastUtils.show("saved") }
        t.start(); t.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun trackedClickReachesTheBackendStatsLog() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0))
        try {
            EventTracker.trackClick("main", "createRoom")
            // Parses every stats log the backend received and picks the one whose single row is
            // createRoom; single() throws if a log carries more than one row.
            fun logged() = BackendServer.statsLogs().map { Gson().fromJson(it, StatsLogBean::class.java) }
                .firstOrNull { it.data.single().type == "createRoom" }
            AppRun.waitFor("stats log") { logged() != null }
            val log = logged()
            // Kind 1 is a click; the row names the page it happened on.
            assertEquals(1 to "main", log?.event to log?.data?.single()?.position)
        } finally {
            BackendServer.stop()
        }
    }
}
