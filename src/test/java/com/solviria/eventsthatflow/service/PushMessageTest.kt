/*
 * Checks that a push message's data becomes a notification: its "notification" JSON supplies the
 * title and body. The message is built with the Firebase `RemoteMessage` builder and handed
 * straight to a Robolectric-built `AppFirebaseMessagingService`. The test then waits for a
 * notification to appear in the shadow `NotificationManager`. The user must be signed in and must
 * have notifications allowed in the app's preferences beforehand.
 */
package com.solviria.eventsthatflow.service

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message the messaging service receives ends as the notification the app builds. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun aPushMessagesDataBecomesTheNotification() {
        // The message is only delivered after a sign-in, so the service runs with a logged-in
        // user.
        signIn("anna@example.com", "secret1")
        val app = RuntimeEnvironment.getApplication()
        // the user allowed notifications (onboarding or the settings' permissions)
        AppPrefUtils.setNotificationAllow(app, true)
        // Both data values are JSON strings. "notification" holds the type, title and body, and
        // "customItems" holds an item id and seminar 501.
        val message = RemoteMessage.Builder("events@fcm.example")
            .addData("notification", """{"Type":"FromAdminCustom","Title":"Keynote moved","Body":"It starts at 9:00"}""")
            .addData("customItems", """{"ID":"6002","SeminarId":501}""")
            .build()

        // Calls `onMessageReceived` directly on a created service, because nothing delivers real
        // push messages in the test.
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification may be posted asynchronously, so the test waits for the first one
        // instead of reading it at once.
        val shown = ProgramRun.await { manager.allNotifications.firstOrNull() }
        assertEquals("Keynote moved", shadowOf(shown).contentTitle)
        assertEquals("It starts at 9:00", shadowOf(shown).contentText)
    }
}
