/*
 * Opens a group's edit screen from the manage-groups screen, reached through NewAttendeeTest's
 * add-menu helper, then unchecks one member and saves. editGroup is also used by
 * AddAttendeesToGroupTest. It waits for the group's name on the manage screen, taps it and returns
 * the edit screen once the named member shows.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.app.Activity
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin edits an attendee group from the groups' manage screen. */
@RunWith(RobolectricTestRunner::class)
class AttendeesEditGroupTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun groupLosesTheMemberUnchecked() {
        val edit = editGroup("Speakers", "Ben Okafor")

        // Tapping a checked member unchecks them.
        tap(edit, "Ben Okafor")
        ok(edit)
        awaitSeen(edit, edit.getString(R.string.all_well_done))
        val team = records("Teams").single { it["TeamID"].asLong == 1501L }
        // Comparing name and members in one list shows both in a failure message; joinToString's
        // default ", " separator means only a lone remaining member prints as exactly "1003".
        assertEquals(listOf("Speakers", "1003"), listOf(team["TeamName"].asString, team["UserIDs"].asJsonArray.joinToString { it.asString }))
    }

    companion object {

        /** Clara opens [group]'s edit screen from the groups' manage screen, once it shows [member]. */
        fun editGroup(group: String, member: String): Activity {
            val manage = NewAttendeeTest.fromAddMenu(R.string.attendees_manage_groups)
            awaitSeen(manage, group)
            tap(manage, group)
            // awaitSeen runs on the new screen before it is returned, so callers start from a
            // loaded member list.
            return ProgramRun.next().get().also { awaitSeen(it, member) }
        }
    }
}
