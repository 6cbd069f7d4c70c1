/*
 * Robolectric tests of the attendees section for a signed-in attendee. One test checks that the
 * list shows people and group tabs. Another opens the refine screen from the toolbar, picks the
 * Product group, confirms, and then hands that screen's result back to the main activity by hand.
 * The list must then show Anna Berg without the Speakers tab or Ben Okafor. The last test
 * recreates the refine screen and expects its groups to show again.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The attendees section: everyone of the event, and a tab for each of its groups. */
@RunWith(RobolectricTestRunner::class)
class AttendeesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun attendeesListShowsTheEventsPeopleAndItsGroups() {
        signIn("anna@example.com", "secret1")
        val main = section("PEOPLE_IPHONE")
        val seen = awaitSeen(main, "Ben Okafor")
        // The names and group titles are all collected in one pass, so a single wait covers them.
        assertTrue(seen.toString(), seen.containsAll(listOf("Clara Ruiz", "Speakers", "Product")))
    }

    @Test
    fun filterNarrowsTheListToTheChosenGroup() {
        signIn("anna@example.com", "secret1")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Speakers")
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        // ProgramRun.next returns a handle to the screen that the refine click started, and get
        // yields that activity.
        val refine = ProgramRun.next().get()
        awaitSeen(refine, "Product")
        tap(refine, "Product")
        ok(refine)
        val result = shadowOf(refine)
        // Robolectric does not pass a finished activity's result back by itself. The refine
        // screen's result code and intent are therefore handed to main as if it had returned.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        val seen = awaitSeen(main, "Anna Berg")
        // After filtering to Product, neither the Speakers tab nor Ben Okafor may remain.
        assertFalse(seen.toString(), seen.contains("Speakers") || seen.contains("Ben Okafor"))
    }

    @Test
    fun refineScreenShowsItsGroupsAgainAfterTheDeviceTurns() {
        signIn("anna@example.com", "secret1")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Speakers")
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val refine = ProgramRun.next()
        awaitSeen(refine.get(), "Product")
        // recreate builds a new instance of the refine activity, as after a rotation. get then
        // returns that new instance, so the groups must load again there.
        awaitSeen(refine.recreate().get(), "Product")
    }
}
