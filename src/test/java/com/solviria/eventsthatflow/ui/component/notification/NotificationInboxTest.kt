/*
 * Signs Anna in, waits for the event's home to show, and checks the unread notification count
 * before and after she opens the notification list. The count is read from the app's
 * UnreadNotificationsCounter, and the read state from the backend's Inbox records. ProgramRun.end
 * tears the run down after each test.
 */
package com.solviria.eventsthatflow.ui.component.notification

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification inbox, opened from the event's home as its "view all notifications" does. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * Anna's notifications in the backend store that have no read time: user 1001 with a JSON null
     * ReadDateTime.
     */
    private fun unreadInBackend() = records("Inbox").filter { it["UserID"].asLong == 1001L && it["ReadDateTime"].isJsonNull }

    @Test
    fun inboxShowsTheNotificationsAndReadingThemLowersTheUnreadCount() {
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        // takeIf turns a missing or zero count into null, so await keeps polling until the counter
        // has loaded; two unread notifications are expected.
        assertEquals(2, ProgramRun.await { UnreadNotificationsCounter.totalCountSubject.value?.takeIf { it > 0 } })

        main.openNotification()

        val seen = awaitSeen(main, "Keynote moved")
        assertTrue(seen.toString(), seen.contains("Welcome to Product Summit"))
        // the notifications shown are read: the server records it and the unread count goes down
        ProgramRun.await { unreadInBackend().isEmpty().takeIf { it } }
        // The count is awaited at exactly 0 rather than read once, because it drops only after the
        // backend has recorded the reads.
        assertEquals(0, ProgramRun.await { UnreadNotificationsCounter.totalCountSubject.value?.takeIf { it == 0 } })
    }
}
