/*
 * Tests the electives in the schedule-at-a-glance section. One test lists them, then takes and
 * leaves a session; the other joins the waitlist of a full session. Each test first marks the
 * device online with ScheduleTest.online. The result is then read from the backend's Events
 * records. seats reads the UserIDs of event 3006, the session the Add button takes.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The electives: the event's sessions a user chooses, each with the button that takes or leaves it. */
@RunWith(RobolectricTestRunner::class)
class ElectivesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun electivesAreListedAndOneIsTakenAndLeftFromTheList() {
        ScheduleTest.online()
        signIn("anna@example.com", "secret1")
        val main = section("SCHEDULE_SCHEDULE_AT_A_GLANCE")
        awaitSeen(main, "Masterclass: pricing")
        val shown = seen(main)
        // The list holds the workshop with its waitlist label and the masterclass's Add button.
        assertTrue(shown.toString(), shown.containsAll(listOf("Workshop: roadmaps", "Join waitlist", "Add")))
        // The opening keynote is not listed among the electives.
        assertFalse(shown.toString(), shown.contains("Opening keynote"))

        // Tapping Add takes the session, and its label turns to "In my schedule".
        tap(main, "Add")
        awaitSeen(main, "In my schedule")
        assertTrue(seats().contains(1001L))

        // Tapping the label again leaves the session; the list is polled until Add is back and the
        // old label is gone.
        tap(main, "In my schedule")
        ProgramRun.await { seen(main).takeIf { it.contains("Add") && !it.contains("In my schedule") } }
        assertFalse(seats().contains(1001L))
    }

    @Test
    fun aFullElectiveTakesTheUserOnItsWaitlist() {
        // Clara has taken the workshop's last seat
        synchronized(ProgramRun.backend.store()) {
            // Adds Clara (1003) to workshop 3004's UserIDs under the store's lock, so the workshop
            // is shown as full.
            ProgramRun.backend.store().arr("Events").map { it.asJsonObject }.single { it["EventID"].asLong == 3004L }
                .getAsJsonArray("UserIDs").add(1003L)
        }
        ScheduleTest.online()
        signIn("anna@example.com", "secret1")
        val main = section("SCHEDULE_SCHEDULE_AT_A_GLANCE")
        awaitSeen(main, "Waitlist")
        tap(main, "Waitlist")
        // A confirmation asks first, and "Yes" joins the waitlist.
        awaitSeen(main, "Add yourself to the waitlist?")
        tap(main, "Yes")
        // Anna is shown as the first in line.
        awaitSeen(main, "1 in line")
        val workshop = records("Events").single { it["EventID"].asLong == 3004L }
        // Anna (1001) must be the only one waiting for the workshop.
        assertTrue(workshop.toString(), workshop["WaitingUserIDs"].asJsonArray.map { it.asLong } == listOf(1001L))
    }

    private fun seats() = records("Events").single { it["EventID"].asLong == 3006L }["UserIDs"].asJsonArray.map { it.asLong }
}
