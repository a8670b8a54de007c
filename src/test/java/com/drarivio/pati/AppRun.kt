package com.drarivio.pati

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.common.core.net.api.ApiClient
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.ui.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import pati.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * What the tests share: the backend stand-in and the host's permissions, a user signed in by phone
 * and MainActivity on home, waiting for the main looper and the network threads, the shown windows
 * (activities, popups, dialogs), a PNG of them (in a test under @GraphicsMode(NATIVE)) and the
 * newest moment as the backend stand-in keeps it.
 */
object AppRun {
    val app get() = RuntimeEnvironment.getApplication()

    /** Starts the backend stand-in, points the app at it and grants the manifest's permissions. */
    fun startBackend() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0))
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        online()
    }

    /** The host's network reaches the internet, as a phone's does (Coil fetches images only then). */
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** The screens that home() and nextActivity() opened; stopBackend() destroys them, so none answers the next test. */
    private val opened = mutableListOf<ActivityController<*>>()

    fun stopBackend() {
        opened.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        opened.clear()
        UserManager.logout()
        idle()
        BackendServer.stop()
    }

    /** Signs in the user of [phone] the way the phone sign-in does (code from /login/vc). */
    fun signIn(phone: String) {
        ApiClient.patiApi.getLoginVc(phone).blockingGet()
        runBlocking { UserManager.login("qmnl", "{phone:$phone, vc:${BackendServer.sentCode(phone)}}", onNext = {}) }
        idle()
    }

    /** Signs in [phone] and opens MainActivity on home. */
    fun home(phone: String = "13800000001"): MainActivity {
        signIn(phone)
        return Robolectric.buildActivity(MainActivity::class.java).setup().visible().also { opened += it }.get().also { advance(4) }
    }

    private fun host(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The fragment that MainActivity's navigation host shows. */
    fun page(main: MainActivity): Fragment = host(main).childFragmentManager.primaryNavigationFragment!!

    /** MainActivity's navigation. */
    fun nav(main: MainActivity): NavController = host(main).navController

    /** Goes to [destination] of MainActivity's graph with [args], as an action there does; the page it shows. */
    fun open(main: MainActivity, destination: Int, args: Bundle): Fragment {
        nav(main).navigate(destination, args)
        advance(1)
        return page(main)
    }

    /** Builds and shows the activity that the app started last. */
    fun nextActivity(): Activity {
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().visible().also { opened += it }.get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Lets [halfSeconds] half seconds pass on the main looper's clock and in real time. */
    fun advance(halfSeconds: Int) = repeat(halfSeconds) {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Real time that a wait allows: a busy machine answers slowly. */
    val patience: Duration = Duration.ofSeconds(60)

    /** Lets the main looper and the network threads run until [done] holds (at most [patience]). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.nanoTime() + patience.toNanos()
        while (System.nanoTime() < end) {
            if (done()) return
            Thread.sleep(50)
            idle()
        }
        assertTrue("$what not reached", done())
    }

    /** The root views of the shown windows: activities, popups and dialogs. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    /** The shown view with [id] in any window, the last opened first. */
    fun shown(id: Int): View? = windows().asReversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }

    /** The shown views whose text is [text], in any window. */
    fun withText(text: String): List<View> = windows().flatMap { w ->
        ArrayList<View>().also { w.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    }.filter { it.isShown }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    /** Saves a PNG of [activity]'s window and the shown popups over it in target/screens/[name].png. */
    fun savePng(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        (listOf(root) + windows().filter { it !== root && activityOf(it.context) === activity }).forEach { it.draw(canvas) }
        return File(File("target/screens").apply { mkdirs() }, "$name.png").also { f ->
            f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The newest moment as the backend stand-in keeps it (with the fields that the app's model leaves out). */
    fun lastPosted(): JsonObject {
        val body = OkHttpClient().newCall(Request.Builder()
            .url(System.getProperty("pati.api.url").trimEnd('/') + "/moment/list?uid=0&timeline=0").header("token", UserManager.getToken()).build())
            .execute().body!!.string()
        return JsonParser.parseString(body).asJsonObject["data"]?.asJsonArray?.get(0)?.asJsonObject ?: error(body)
    }
}
