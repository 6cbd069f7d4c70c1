/*
 * Reaches the invite screen through NewAttendeeTest's add-menu helper, opens its select-users row,
 * picks one listed user, writes a message on the details screen and sends. The check reads the
 * Inbox collection: exactly one entry must be for user 1002 with that exact body. tapRow finds the
 * row from its visible label, then clicks the row's own clickable-context child instead of the
 * label's nearest clickable ancestor.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendee_create.NewAttendeeTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.widget.action_row.ActionRowView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin invites attendees chosen from the event's users, with a message of their own. */
@RunWith(RobolectricTestRunner::class)
class AttendeeInviteSelectUsersTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun chosenUserGetsTheInvitation() {
        // Each tap or ok that starts a screen is followed by next, which yields those screens in
        // the order they open.
        val invite = NewAttendeeTest.fromAddMenu(R.string.attendees_invite_attendee)
        tapRow(invite, invite.getString(R.string.attendee_invite_row_select_users))
        val users = ProgramRun.next().get()
        awaitSeen(users, "Ben Okafor")
        tap(users, "Ben Okafor")
        ok(users)
        val details = ProgramRun.next().get()
        type(details, "Join us in Lisbon")
        ok(details)
        awaitSeen(details, details.getString(R.string.attendee_invite_well_done_title))
        // Filtering on both user id and exact body, then requiring a size of 1, makes a missing or
        // a duplicated invitation fail the test.
        val mail = records("Inbox").filter { it["UserID"].asLong == 1002L && it["BodyHTML"].asString == "Join us in Lisbon" }
        assertEquals(1, mail.size)
    }

    /** Taps the action row that shows [text]: its touch area lies over the row. */
    private fun tapRow(activity: Activity, text: String) {
        // texts lists only shown TextViews in pre-order; first throws NoSuchElementException when
        // no shown text equals the label exactly.
        var view: View? = texts(activity.window.decorView).first { it.text.toString() == text }
        // Walks up the parents until the enclosing ActionRowView; if the label has none, the cast
        // or the !! throws instead of looping.
        while (view !is ActionRowView) view = view!!.parent as View
        // The click goes to the row's clickable-context child, the view the code treats as the
        // row's touch area.
        view.findViewById<View>(R.id.view_actionRow_clickableContext).performClick()
        // idle runs after the click so its effects are processed before the test asks next for the
        // started screen.
        ProgramRun.idle()
    }

    /**
     * Pre-order walk that puts the view itself before its children's subtrees; a view that is not
     * a group contributes at most itself.
     */
    private fun texts(view: View): List<TextView> =
        (if (view is TextView && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
