/*
 * Robolectric test that follows Anna from the sponsors section through the Gold group to Contoso's
 * detail fragment, then waits for its description and its people to appear.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A sponsor's page, opened from its group in the companies section. */
@RunWith(RobolectricTestRunner::class)
class SponsorDetailTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sponsorPageShowsItsDescriptionAndPeople() {
        signIn("anna@example.com", "secret1")
        val main = section("SPONSORS")
        awaitSeen(main, "Gold")
        tap(main, "Gold")
        awaitSeen(main, "Contoso")
        tap(main, "Contoso")
        // Makes sure the sponsor's detail fragment is the one shown before its texts are awaited.
        screen(main, CompanySponsorDetailFragment::class.java)
        // The people check after this uses ChatScreens.awaitSeen, which advances the main looper
        // by 16 ms between tries so the list can take in its rows.
        awaitSeen(main, "Cloud tools for teams.")
        // the people list takes its rows in on a drawn frame
        ChatScreens.awaitSeen(main, "Ben Okafor")
    }
}
