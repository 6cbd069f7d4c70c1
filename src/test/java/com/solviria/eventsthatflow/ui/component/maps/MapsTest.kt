/*
 * Opens the maps section for a signed-in user, checks that both floor maps are listed, and taps
 * one until a map fragment is resumed on the main screen.
 */
package com.solviria.eventsthatflow.ui.component.maps

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The maps section: the venue's maps, and one of them opened. */
@RunWith(RobolectricTestRunner::class)
class MapsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun mapsSectionShowsTheVenueMaps() {
        signIn("anna@example.com", "secret1")
        val main = section("MAPS_IPHONE")
        val seen = awaitSeen(main, "Ground floor")
        // The seen list is the assertion message, so a failure shows what was on screen.
        assertTrue(seen.toString(), seen.contains("First floor"))
        tap(main, "First floor")
        // The wait ends only when a MapFragment among the main screen's fragments is resumed.
        ProgramRun.await { main.supportFragmentManager.fragments.any { it is com.solviria.eventsthatflow.ui.component.map.MapFragment && it.isResumed } }
    }
}
