package com.solviria.eventsthatflow.ui.component.attendees_new_group.create

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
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
        signIn("clara@example.com", "secret3")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Ben Okafor")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        awaitSeen(main, main.getString(R.string.attendees_create_group))
        tap(main, main.getString(R.string.attendees_create_group))
        val screen = ProgramRun.next().get()
        awaitSeen(screen, "Ben Okafor")

        type(screen, "Partners")
        tap(screen, "Ben Okafor")
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.all_well_done))
        val team = records("Teams").single { it["TeamName"].asString == "Partners" }
        assertEquals(listOf(1002L), team["UserIDs"].asJsonArray.map { it.asLong })
    }
}
