/*
 * A single manual test that walks the app from launch. It builds the launcher activity, then for
 * each of up to eight screens lets time pass, snapshots and prints the screen, clicks the consent
 * button if one is shown, and builds the next activity started. The field current tells windows
 * which activity's popups belong to the screen being drawn, so it must be set before windows is
 * called.
 */
package com.drarivio.pati

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pati.backend.BackendServer

/**
 * Starts the app in its host, Robolectric: the backend stand-in on loopback, the Application from
 * the manifest, then the LAUNCHER activity; advances the clock, follows each activity started, saves a PNG of each screen it
 * reaches in target/screens and prints the texts shown. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        System.setProperty("pati.api.url", BackendServer.start(0))
        try { run() } finally { BackendServer.stop() }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The host answers the system permission dialog with yes.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        AppRun.online()
        // A missing launcher entry or an unbuilt class ends the run with a printed note instead of
        // failing the test.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: return println("The manifest names no LAUNCHER activity.")
        val name = intent.component!!.className
        val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
            return println("The LAUNCHER activity $name isn't built yet.")
        }
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().visible().get()
        // The cap of eight screens makes a walk end even when the app keeps starting activities.
        // The loop also ends at the first pass in which no buildable activity was started.
        for (screen in 1..8) {
            // Ten half seconds, five seconds in all, let splash timers and loads finish before
            // each snapshot.
            advance(10)
            show(screen, activity)
            // A first start asks for consent in a popup: the start accepts it, as a user would.
            current = activity
            // current is set first because windows() keeps only the popups of current. R.id.ok is
            // searched for in every one of those windows, so a button in a consent popup is found
            // as well as one in the activity.
            windows().firstNotNullOfOrNull { it.findViewById<View>(R.id.ok)?.takeIf { ok -> ok.isShown } }?.let {
                println("  (accepting the agreement)")
                it.performClick()
                advance(12)
            }
            // Drains the started intents, skipping those without a component. Those name no class,
            // so they cannot be built here.
            val next = generateSequence { shadowOf(app).nextStartedActivity }
                .onEach { if (it.component == null) println("  (started outside the app: $it)") }
                .firstOrNull { it.component != null } ?: break
            @Suppress("UNCHECKED_CAST")
            val nextCls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(nextCls, next).setup().visible().get()
        }
    }

    /** Lets [halfSeconds] half seconds pass, on the main looper's clock and in real time (timers on other threads). */
    private fun advance(halfSeconds: Int) = repeat(halfSeconds) {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The root views of all windows shown: the activity's and its popups and dialogs. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val root = current?.window?.decorView
        // The activity's own root comes first, so it is drawn underneath. The other shown roots
        // whose context unwraps to current are its popups and dialogs.
        return listOfNotNull(root) + views.filter { it !== root && it.isShown && activityOf(it.context) === current }
    }

    private var current: Activity? = null

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    private fun show(n: Int, activity: Activity) {
        current = activity
        val root = activity.window.decorView
        // The bitmap takes the activity window's size, so a popup larger than that window is
        // clipped.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shown = windows()
        shown.forEach { it.draw(canvas) }
        // Names carry the step number, as in 3-MainActivity.png, so a screen reached twice does
        // not overwrite its first picture.
        val file = File(out, "$n-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $n: ${activity.javaClass.name} -> $file")
        shown.flatMap { texts(it) }.forEach { println("  $it") }
    }

    /**
     * Walks depth-first and collects non-blank TextView texts in child order. A view that is not
     * VISIBLE hides its whole subtree. Buttons and EditTexts count too, being TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
