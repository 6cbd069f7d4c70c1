/*
 * Robolectric tests of the catalog section, driven through the shared screen helpers against the
 * test backend's store. The companion's catalog() signs Anna in, opens the section and picks ALL.
 * CollectionsFilterTest reuses catalog(), so a change to its steps changes both files.
 */
package com.solviria.eventsthatflow.ui.component.collections

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalog section: the event's programs, all their activities and an activity's details. */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun catalogShowsTheProgramsAndAnActivitysDetails() {
        val main = catalog()
        val activities = awaitSeen(main, "Discovery interviews")
        // the most recently added first
        assertTrue(activities.toString(), activities.indexOf("Writing a roadmap") in 0 until activities.indexOf("Discovery interviews"))
        tap(main, main.getString(R.string.details))
        val seen = awaitSeen(main, "From goals to a plan.")
        // The description text, the roadmap title and the Open label together show that the
        // roadmap activity's details opened.
        assertTrue(seen.toString(), seen.containsAll(listOf("Writing a roadmap", "Open")))
    }

    @Test
    fun anActivitysDescriptionOfShortLinesShowsInItsDetails() {
        // The store is shared with the backend that serves the app's requests, so it is locked
        // while the seeded record is edited.
        synchronized(ProgramRun.backend.store()) {
            // single throws unless exactly one seeded activity has ID 2402; its Description
            // becomes six short lines, set before catalog() so the app loads the changed record.
            ProgramRun.backend.store().arr("Activities").map { it.asJsonObject }.single { it["ActivityID"].asLong == 2402L }
                .addProperty("Description", "Plan\n1\n2\n3\n4\n5")
        }
        val main = catalog()
        awaitSeen(main, "Writing a roadmap")
        tap(main, main.getString(R.string.details))
        // five short lines hold less than the "read more" suffix
        val seen = awaitSeen(main, "read more")
        assertTrue(seen.toString(), seen.containsAll(listOf("Writing a roadmap", "Open")))
    }

    companion object {

        /** Anna opens the catalog on all its activities. */
        fun catalog(): MainDrawerActivity {
            signIn("anna@example.com", "secret1")
            // Waits for a program heading so the list has loaded before ALL is tapped.
            val main = section("CATALOG")
            awaitSeen(main, "PRODUCT BASICS")
            tap(main, "ALL")
            return main
        }
    }
}
