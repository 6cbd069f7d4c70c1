/*
 * Opens the create-group screen through NewAttendeeTest's add-menu helper, names the group in its
 * first text field, checks one listed person and saves. The check reads the Teams collection.
 * Exactly one team must have that name, and its member ids must be exactly [1002], so any other
 * checked member fails the test.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.create

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin makes a new attendee group from the people of the event. */
@RunWith(RobolectricTestRunner::class)
class AttendeesCreateGroupTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newGroupKeepsTheMembersChecked() {
        val screen = NewAttendeeTest.fromAddMenu(R.string.attendees_create_group)
        // The member list loads after the screen opens, and tapping before it shows would find no
        // matching text.
        awaitSeen(screen, "Ben Okafor")

        type(screen, "Partners")
        tap(screen, "Ben Okafor")
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.all_well_done))
        // single fails if no team or more than one team has this name.
        val team = records("Teams").single { it["TeamName"].asString == "Partners" }
        assertEquals(listOf(1002L), team["UserIDs"].asJsonArray.map { it.asLong })
    }
}
