/*
 * Background service that, on each start, asks UserManager to refresh and, on Android O and later,
 * moves itself to the foreground with a bare low-importance notification; it offers no binding and
 * removes that notification when destroyed.
 */
package com.drarivio.pati.ui.webview

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager

class PreloadService : Service(){
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        UserManager.refresh()

        //若版本为O及以上，则添加Notification
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does no harm, so repeating this on every
            // start is fine.
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)

            val notification = Notification.Builder(applicationContext,CHANNEL_ID).build()

            // The notification id must be nonzero for startForeground.
            startForeground(1,notification)

        }

        return super.onStartCommand(intent, flags, startId)
    }

    companion object{
        private const val CHANNEL_ID = "service_01"
    }
}
