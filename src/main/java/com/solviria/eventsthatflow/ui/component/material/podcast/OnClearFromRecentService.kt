/*
 * Hides the notification with id 1001 when the app's task is removed from recents or this service
 * is destroyed. The manager is fetched only in onBind or onStartCommand, so both cancel paths do
 * nothing until one of those has run.
 */
package com.solviria.eventsthatflow.ui.component.material.podcast

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class OnClearFromRecentService : Service()
{
    var mNotificationManager: NotificationManager? = null

    override fun onBind(intent: Intent):IBinder?
    {
        // The manager is fetched when a client binds or when the service is started.
        mNotificationManager =getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return null
    }

    override fun onDestroy()
    {

        mNotificationManager?.cancel(1001)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent)
    {

        mNotificationManager?.cancel(1001)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int
    {
        mNotificationManager =getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // START_NOT_STICKY stops the system from recreating the service after its process is
        // killed, so the manager is not fetched again then.
        return START_NOT_STICKY
    }

}
