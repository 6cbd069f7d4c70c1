/*
 * Signs in as an attendee, opens the speakers section, and checks that both of the event's
 * facilitators are listed.
 */
package com.solviria.eventsthatflow.ui.component.speaker

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The speakers section: the event's facilitators. */
@RunWith(RobolectricTestRunner::class)
class SpeakersTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun speakersListShowsTheEventsSpeakers() {
        signIn("anna@example.com", "secret1")
        val main = section("SPEAKERS_IPHONE")
        // awaitSeen waits for the first speaker and returns every text seen, so the second speaker
        // is checked in that same snapshot.
        val seen = awaitSeen(main, "Ben Okafor")
        assertTrue(seen.toString(), seen.contains("Clara Ruiz"))
    }
}
