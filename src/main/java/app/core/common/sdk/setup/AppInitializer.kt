/*
 * Records in one shared set which start-up groups have run, so each init method does its work at
 * most once per process. initMainProcess registers the network receiver and, when the privacy
 * agreement was already given, runs the core, services and components groups; prepare runs the
 * same three on demand. Only the services group does visible work, starting PushHelper.
 */
package app.core.common.sdk.setup

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drarivio.pati.push.PushHelper
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.utils.NetworkStatusReceiver

/**
 * Start-up of the app's SDKs. init runs in every process, initMainProcess in the main one, and
 * initDeferred last. The SDKs that need the user's agreement (initCore, initServices,
 * initComponents) start once it is given; each group starts once per process. The ad, analytics
 * and push SDKs are stand-ins here: push registers through PushHelper, the others are only recorded.
 */
object AppInitializer {

    /**
     * Every read and write happens under synchronized(started), so when two threads start one
     * group together only one of them gets true.
     */
    private val started = LinkedHashSet<String>()

    /** True the first time [group] starts in this process. */
    private fun start(group: String): Boolean = synchronized(started) { started.add(group) }

    fun init(app: Application) {
        start("init")
    }

    /** The main process watches the network; the SDKs start at once when the agreement was given before. */
    fun initMainProcess(app: Application) {
        // A second call returns before it registers the receiver again.
        if (!start("main")) return
        NetworkStatusReceiver.register(app)
        NetworkStatusReceiver.registerNetworkCallbacks()
        if (AppPreferences.isPrivacyAgreed()) {
            initCore(app)
            initServices(app)
            initComponents(app)
        }
    }

    fun initDeferred() {
        start("deferred")
    }

    fun initBaidu(app: Application) {
        start("baidu")
    }

    fun initCore(context: Context) {
        start("core")
    }

    fun initServices(context: Context) {
        // PushHelper.init runs only on the first call, whether that came from initMainProcess or
        // from prepare.
        if (start("services")) PushHelper.init(context)
    }

    fun initComponents(context: Context) {
        start("components")
    }

    /** Before a web page opens: the agreed SDKs must be up. */
    fun prepare(activity: Activity) {
        initCore(activity.applicationContext)
        initServices(activity.applicationContext)
        initComponents(activity.applicationContext)
    }

    /** The ad SDK, before an ad is built. */
    fun initSdk(activity: Activity) {
        start("ad")
    }
}
