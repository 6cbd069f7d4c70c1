package com.solviria.eventsthatflow.ui.component.attendee_create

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin adds an attendee to the event with the new-attendee form. */
@RunWith(RobolectricTestRunner::class)
class NewAttendeeTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newAttendeeJoinsTheEvent() {
        signIn("clara@example.com", "secret3")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Ben Okafor")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        awaitSeen(main, main.getString(R.string.attendees_create_attendee))
        tap(main, main.getString(R.string.attendees_create_attendee))
        val screen = ProgramRun.next().get()
        type(screen, "Frank", 0)
        type(screen, "Stone", 1)
        type(screen, "frank@example.com", 2)
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.all_well_done))
        val frank = records("Users").single { it["Email"]?.asString == "frank@example.com" }
        assertTrue(frank["SeminarIDs"].asJsonArray.map { it.asLong }.contains(501L))
    }
}
