/*
 * Tests two ways to add a person to an existing group. The first goes from the group's edit screen
 * to the attendee picker. The second goes through the groups tab's add menu, which opens the
 * picker and then the edit screen. In the first, the picker's result is handed to the edit screen
 * by hand; in the second, the picker itself starts the edit screen. Both must leave team 1502 with
 * ids 1001 and 1002, compared sorted so storage order doesn't matter.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group.edit

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An admin adds attendees to a group: from the group's edit screen, on the attendee picker. */
@RunWith(RobolectricTestRunner::class)
class AddAttendeesToGroupTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun pickedAttendeeJoinsTheGroup() {
        // editGroup returns only after the group's current member is listed, so the picker opens
        // from a loaded screen.
        val edit = AttendeesEditGroupTest.editGroup("Product", "Anna Berg")

        tap(edit, edit.getString(R.string.attendees_empty_action))
        val picker = ProgramRun.next()
        awaitSeen(picker.get(), "Ben Okafor")
        tap(picker.get(), "Ben Okafor")
        ok(picker.get())
        val result = shadowOf(picker.get())
        // The picker's result code and intent go to the edit screen with the picker's own intent
        // as the request, since the test delivers the result itself.
        shadowOf(edit).receiveResult(picker.get().intent, result.resultCode, result.resultIntent)
        // The picked person must show on the edit screen before saving.
        awaitSeen(edit, "Ben Okafor")
        ok(edit)
        awaitSeen(edit, edit.getString(R.string.all_well_done))
        val team = records("Teams").single { it["TeamID"].asLong == 1502L }
        assertEquals(listOf(1001L, 1002L), team["UserIDs"].asJsonArray.map { it.asLong }.sorted())
    }

    @Test
    fun attendeePickedFromTheGroupsTabJoinsIt() {
        signIn("clara@example.com", "secret3")
        val main = section("PEOPLE_IPHONE")
        // the groups' tabs come with the list
        ProgramRun.await { seen(main).takeIf { "Product" in it } }
        // Tapping the tab narrows the list to that group's members.
        tap(main, "Product")
        awaitSeen(main, "Anna Berg")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        awaitSeen(main, main.getString(R.string.attendees_add_to_group))
        tap(main, main.getString(R.string.attendees_add_to_group))
        val picker = ProgramRun.next().get()
        awaitSeen(picker, "Ben Okafor")
        tap(picker, "Ben Okafor")
        ok(picker)
        val edit = ProgramRun.next().get()
        awaitSeen(edit, "Ben Okafor")
        ok(edit)
        // The save reaches the store later, so await polls until the team has more than one member
        // instead of checking at once.
        val team = ProgramRun.await { records("Teams").single { it["TeamID"].asLong == 1502L }.takeIf { it["UserIDs"].asJsonArray.size() > 1 } }
        assertEquals(listOf(1001L, 1002L), team["UserIDs"].asJsonArray.map { it.asLong }.sorted())
    }
}
