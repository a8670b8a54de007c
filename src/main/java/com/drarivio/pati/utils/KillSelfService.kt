/*
 * Started service that waits briefly, launches the app whose package name arrives in the
 * "PackageName" extra, and then stops itself.
 */
package com.drarivio.pati.utils

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder

class KillSelfService : Service() {
    var targetPackage: String? = null
    val handler = Handler()
    /**
     * Delay in milliseconds, read when onStart posts the runnable, so later changes do not affect
     * a run already pending.
     */
    var delayMillis:Long =50

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        targetPackage = intent?.getStringExtra("PackageName")


        //延迟后重新启动目标应用并结束自身
        handler.postDelayed( Runnable
        {
            // The package name is read from the field when the runnable runs, so a second start
            // within the delay makes both pending runs use the newer name.
            val packageName = targetPackage
            val LaunchIntent = if (packageName == null) null else packageManager
                .getLaunchIntentForPackage(packageName)
            // If the extra is missing or the package has no launchable activity, nothing is
            // started, but the service still stops.
            if (LaunchIntent != null) startActivity(LaunchIntent)
            stopSelf()
        }, delayMillis )
    }


    /**
     * Returning null means clients cannot bind; the service is only meant to be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
