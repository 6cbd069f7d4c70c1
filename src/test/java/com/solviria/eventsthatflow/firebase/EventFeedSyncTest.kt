package com.solviria.eventsthatflow.firebase

import android.os.Looper
import com.google.gson.JsonParser
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.widget.AppBadge
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The event's realtime data: what another user does in the event reaches the open app. */
@RunWith(RobolectricTestRunner::class)
class EventFeedSyncTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun anotherUsersNewPostShowsOnTheMenuButtonsBadge() {
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        val badge = main.findViewById<AppBadge>(R.id.menu_badge_view)
        assertFalse(badge.isShown)

        // Ben posts in the event's feed: the server keeps the thread, the realtime database's
        // sync node of the event tells the apps who posted and when
        val posted = DateTime.now(DateTimeZone.UTC).plusSeconds(5)
        synchronized(ProgramRun.backend.store()) {
            ProgramRun.backend.store().arr("FeedThreads").add(JsonParser.parseString("""{"ThreadID": 5009, "SeminarID": 501,
                "StartedByUserID": 1002, "StartedDate": "$posted", "Name": "", "Description": "Coffee at the lobby", "LikeUserIDs": []}"""))
        }
        FirebaseHelper.database.reference.child("sync").child("501").child("feed")
            .setValue(mapOf("startedbyuserid" to 1002L, "modifieddate" to posted.toString()))

        ProgramRun.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            badge.takeIf { it.isShown }
        }
        assertEquals("1", badge.text.toString())
    }
}
