/*
 * Opens a speaker's page from the speakers list, waits for the header to show the speaker's title,
 * then opens About. The test checks that About shows the biography and not another speaker's
 * title.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A speaker's page, opened from the speakers list: the header, then the biography under About. */
@RunWith(RobolectricTestRunner::class)
class SpeakerDetailsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun speakerPageShowsTheSpeakersBiography() {
        signIn("anna@example.com", "secret1")
        val main = section("SPEAKERS_IPHONE")
        awaitSeen(main, "Ben Okafor")
        tap(main, "Ben Okafor")
        val details = screen(main, SpeakerDetailsFragment::class.java)
        // The header text marks that the details have loaded before About is clicked.
        ProgramRun.await { seen(details).takeIf { it.contains("Solutions Architect") } }
        details.findViewById<android.view.View>(R.id.about).performClick()
        // About opens as its own fragment, and only its texts are read from here on.
        val about = screen(main, SpeakerAboutFragment::class.java)
        val shown = ProgramRun.await { seen(about).takeIf { it.any { t -> t.contains("Ben designs public APIs.") } } }
        // Another speaker's title must not appear, so the biography comes from this speaker alone.
        assertTrue(shown.toString(), shown.none { it.contains("Event Director") })
    }
}
