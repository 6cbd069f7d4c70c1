/*
 * Robolectric test of the sponsors section as Anna. The group list shows both seeded groups.
 * Tapping Gold opens CompanySponsorsFragment, whose list must hold Contoso and not Fabrikam.
 */
package com.solviria.eventsthatflow.ui.component.companies.groups

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.companies.sponsors.CompanySponsorsFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The companies section: the event's sponsor groups, and a group's companies. */
@RunWith(RobolectricTestRunner::class)
class CompaniesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun companiesSectionShowsTheSponsorGroups() {
        signIn("anna@example.com", "secret1")
        val main = section("SPONSORS")
        val seen = awaitSeen(main, "Gold")
        assertTrue(seen.toString(), seen.contains("Exhibitors"))
        tap(main, "Gold")
        // The group's companies show in a fragment on the same main screen, not in a new activity.
        val gold = screen(main, CompanySponsorsFragment::class.java)
        // Retries until Contoso is listed, so the absence check below runs on a loaded list rather
        // than an empty one.
        val sponsors = ProgramRun.await { seen(gold).takeIf { it.contains("Contoso") } }
        assertFalse(sponsors.toString(), sponsors.contains("Fabrikam"))
    }
}
