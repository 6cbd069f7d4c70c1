package com.solviria.eventsthatflow.ui.component.eventfeed

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event feed section: the event's posts as the backend holds them. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun feedShowsTheEventsPostsAfterLogin() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        val seen = awaitSeen(main, "Doors open at 8:00")
        assertTrue(seen.toString(), seen.any { it.contains("Slides for my talk") })
    }
}
