package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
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
        signIn("clara@example.com", "secret3")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Ben Okafor")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        awaitSeen(main, main.getString(R.string.attendees_manage_groups))
        tap(main, main.getString(R.string.attendees_manage_groups))
        val manage = ProgramRun.next().get()
        awaitSeen(manage, "Speakers")
        tap(manage, "Speakers")
        val edit = ProgramRun.next().get()
        awaitSeen(edit, "Ben Okafor")

        tap(edit, "Ben Okafor")
        ok(edit)
        awaitSeen(edit, edit.getString(R.string.all_well_done))
        val team = records("Teams").single { it["TeamID"].asLong == 1501L }
        assertEquals(listOf("Speakers", "1003"), listOf(team["TeamName"].asString, team["UserIDs"].asJsonArray.joinToString { it.asString }))
    }
}
