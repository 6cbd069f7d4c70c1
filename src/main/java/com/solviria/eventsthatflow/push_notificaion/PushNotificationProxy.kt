/*
 * Runs as a short-lived service started by an intent that create builds, opening the screen a
 * tapped push notification points to and then logging the open. The intent's extras decide the
 * route: a matching or unsupported seminar id sends the stored PendingIntent, and any other
 * seminar id starts a back stack ending in ChangeEventDialogActivity. When a notification id is
 * present, the open is then reported to both AppAnalytics and OutsideAnalytics. The service stops
 * itself after one command.
 */
package com.solviria.eventsthatflow.push_notificaion

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import androidx.core.app.TaskStackBuilder
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.domain.types.MassNotificationType
import com.solviria.eventsthatflow.ui.component.event.change_dialog.ChangeEventDialogActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey

/**
 * The main goal of this proxy is starting the [pendingIntent] or open new [ChangeEventDialogActivity]
 * and logging them.
 */
class PushNotificationProxy : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Screens open before logging, and openScreens returns early without touching analytics
        // when the notification id extra is absent.
        openScreens(intent)
        intent?.let {
            // -1L is the "no id" sentinel, so logging runs only when an id extra is present and
            // differs from -1; a missing intent or extra skips it.
            it.getLongExtra(EXTRA_NOTIFICATION_ID, -1L)
                    .takeIf { it != -1L }
        }?.let {
            logNotification(it)
        }
        // All work is synchronous, so the service stops as soon as the command is handled, and
        // START_NOT_STICKY keeps the system from restarting it after being killed.
        stopSelf()
        return START_NOT_STICKY
    }

    private fun openScreens(intent: Intent?) {
        // Without the notification id extra, nothing is opened at all, even if a pending intent or
        // deep link was supplied.
        if (intent == null || !intent.hasExtra(EXTRA_NOTIFICATION_ID)) {
            return;
        }

        // A missing or null seminar extra falls back to SEMINAR_NOT_SUPPORTED, which routes to the
        // pending intent branch below.
        val seminarId = intent.getLongExtra(EXTRA_SEMINAR_ID, DeepLink.SEMINAR_NOT_SUPPORTED)
        // The pending intent is sent directly when the notification targets the currently selected
        // seminar or is not tied to one; any other seminar first needs the user to switch events.
        if (seminarId == SeminarUtils.getSeminarId() || seminarId == DeepLink.SEMINAR_NOT_SUPPORTED) {
            // A null pending intent makes this branch do nothing.
            val pendingIntent = intent.getParcelableExtra<PendingIntent>(EXTRA_PENDING_INTENT)
            pendingIntent?.send()

        } else {
            // The stack puts MainDrawerActivity under the change-event dialog, so leaving the
            // dialog lands on the main screen instead of closing the app; order of addNextIntent
            // calls sets that stacking.
            TaskStackBuilder.create(this).apply {
                addNextIntent(
                        Intent(this@PushNotificationProxy, MainDrawerActivity::class.java)
                )

                addNextIntent(
                        ChangeEventDialogActivity.getIntent(
                                this@PushNotificationProxy
                                , seminarId
                                , intent.getParcelableExtra(EXTRA_DEEP_LINK)
                        )
                )
            }.startActivities()
        }
    }

    /**
     * Records one open under both analytics systems: the server event carries the mass
     * notification id and the EXTERNAL open type, while the outside event carries no id.
     */
    private fun logNotification(id: Long) {
        AppAnalytics.get().apply {
            logEvent(LogEventKey.APPLICATION_OPEN_NOTIFICATION
                    , AppLogParams(massNotificationId = id
                    , openType = MassNotificationType.EXTERNAL.value)
            )
        }

        OutsideAnalytics.get().apply {
            logEvent(OutsideLogEventKey.ACTION_OPEN_NOTIFICATION)
        }
    }

    /**
     * Returns null, so the service cannot be bound and is only used through startService-style
     * commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {

        /**
         * Keys are prefixed with the class name so they do not clash with other extras, and being
         * private they are written only by create and read only inside this service.
         */
        private const val EXTRA_PENDING_INTENT = "com.solviria.eventsthatflow.push_notificaion.PushNotificationProxy#pending_intent"
        private const val EXTRA_NOTIFICATION_ID = "com.solviria.eventsthatflow.push_notificaion.PushNotificationProxy#notification_id"
        private const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.push_notificaion.PushNotificationProxy#seminar_id"
        private const val EXTRA_DEEP_LINK = "com.solviria.eventsthatflow.push_notificaion.PushNotificationProxy#deep_link"

        /**
         * Builds the intent this service expects; seminarId and deepLink default to null, which
         * makes openScreens use the pending intent path.
         */
        @JvmStatic
        fun create(
                context: Context
                , id: Long?
                , pendingIntent: PendingIntent?
                , seminarId: Long? = null
                , deepLink: Uri? = null
        ) = Intent(context, PushNotificationProxy::class.java).apply {
            putExtra(EXTRA_PENDING_INTENT, pendingIntent)

            id?.let {
                putExtra(EXTRA_NOTIFICATION_ID, it)
            }

            putExtra(EXTRA_NOTIFICATION_ID, id)
            putExtra(EXTRA_SEMINAR_ID, seminarId)
            putExtra(EXTRA_DEEP_LINK, deepLink)
        }

    }
}
