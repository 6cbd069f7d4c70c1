/*
 * Tests that a session added from its details then shows in My schedule. The test marks the device
 * online and signs in. It checks that My schedule lists the workshop but not the masterclass. It
 * then opens the masterclass from the at-a-glance section, adds it, and checks that the backend's
 * event 3006 lists Anna. Last, it opens My schedule again and waits for the masterclass there.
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

/** My schedule: a session the user adds from its details is then in their schedule. */
@RunWith(RobolectricTestRunner::class)
class MyScheduleTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sessionAddedFromItsDetailsShowsUnderMySchedule() {
        ScheduleTest.online()
        signIn("anna@example.com", "secret1")
        val before = section("SCHEDULE_MY_SCHEDULE")
        awaitSeen(before, "Workshop: roadmaps")
        // The masterclass's absence is checked only after the workshop shows, so the list has
        // loaded by then.
        assertFalse(seen(before).toString(), seen(before).contains("Masterclass: pricing"))

        val electives = section("SCHEDULE_SCHEDULE_AT_A_GLANCE")
        awaitSeen(electives, "Masterclass: pricing")
        tap(electives, "Masterclass: pricing")
        awaitSeen(electives, "Add to schedule")
        tap(electives, "Add to schedule")
        // The button's switch to "Remove from schedule" is awaited before the store is read.
        awaitSeen(electives, "Remove from schedule")
        val stored = records("Events").single { it["EventID"].asLong == 3006L }
        assertTrue(stored.toString(), stored["UserIDs"].asJsonArray.map { it.asLong }.contains(1001L))

        val mine = section("SCHEDULE_MY_SCHEDULE")
        // Opening the section again, the masterclass is awaited there.
        awaitSeen(mine, "Masterclass: pricing")
    }
}
