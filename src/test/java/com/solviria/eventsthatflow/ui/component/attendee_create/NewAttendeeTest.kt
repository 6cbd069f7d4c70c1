/*
 * Drives the people section's add menu as the event admin to open the new-attendee form, fills its
 * three fields by position, submits it and checks the backend store. The companion's fromAddMenu
 * is shared with the invite and group tests. It signs in, waits for the list to load, opens the
 * add menu and returns whichever screen the chosen item starts. ProgramRun.end runs after each
 * test.
 */
package com.solviria.eventsthatflow.ui.component.attendee_create

import android.app.Activity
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
        val screen = fromAddMenu(R.string.attendees_create_attendee)
        // Fields are addressed by index in the order type finds shown EditTexts, depth first (0,
        // 1, 2 here), so reordering the form's fields changes which value lands in which field.
        type(screen, "Frank", 0)
        type(screen, "Stone", 1)
        type(screen, "frank@example.com", 2)
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.all_well_done))
        // records returns copies of the Users collection, and single fails when no user or more
        // than one user has this e-mail, so a duplicate creation fails the test too.
        val frank = records("Users").single { it["Email"]?.asString == "frank@example.com" }
        // The new user's SeminarIDs must include 501; any other ids in the array are allowed.
        assertTrue(frank["SeminarIDs"].asJsonArray.map { it.asLong }.contains(501L))
    }

    companion object {

        /** Clara, the event's admin, picks [item] from the people's add menu: the screen it opens. */
        fun fromAddMenu(item: Int): Activity {
            signIn("clara@example.com", "secret3")
            val main = section("PEOPLE_IPHONE")
            // Waiting for a listed name first makes sure the people list has loaded before the add
            // menu is opened.
            awaitSeen(main, "Ben Okafor")
            main.findViewById<View>(R.id.add_menu_item).performClick()
            // The menu's items only appear after the click, so the item's label is awaited before
            // it is tapped.
            awaitSeen(main, main.getString(item))
            tap(main, main.getString(item))
            // next yields the screen that the tapped menu item started, which every caller then
            // drives.
            return ProgramRun.next().get()
        }
    }
}
