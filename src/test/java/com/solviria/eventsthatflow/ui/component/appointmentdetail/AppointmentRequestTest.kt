/*
 * An invitee opens the details, requests an invite, picks a person on the invite screen, gives a
 * reason and sends. The test then finds that person among the reservation's InviteRequests and
 * checks who asked, the reason and the pending status. Finally it checks that both request
 * fragments have left the stack.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An invitee asks the host, from an appointment's details, to invite one more person, giving a reason. */
@RunWith(RobolectricTestRunner::class)
class AppointmentRequestTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun anInviteeRequestsAnInviteForAnotherPersonWithAReason() {
        // Only the main activity is taken from the pair; the details view is not needed.
        val (main) = AppointmentDetailTest.openAppointment("ben@example.com", "secret2")
        awaitSeen(main, "Request invite")
        tap(main, "Request invite")
        val invite = screen(main, AppointmentRequestInviteFragment::class.java)
        // The person is tapped only once the invite screen shows that name, so the tap finds a
        // shown row.
        ProgramRun.await { seen(invite).takeIf { "Clara Ruiz" in it } }
        tap(main, "Clara Ruiz")
        invite.findViewById<View>(R.id.bt_ok_button).performClick()
        val reason = screen(main, AppointmentRequestInviteReasonFragment::class.java)
        reason.findViewById<EditText>(R.id.et_reason).setText("She leads the Contoso rollout")
        // Runs pending main-thread work after the reason is set and before OK is tapped.
        ProgramRun.idle()
        reason.findViewById<View>(R.id.bt_ok_button).performClick()
        // getAsJsonArray yields null while the reservation has no requests, so the safe calls keep
        // the poll waiting instead of failing.
        val request = ProgramRun.await {
            records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }
                .getAsJsonArray("InviteRequests")?.map { it.asJsonObject }?.firstOrNull { it["UserID"].asLong == 1003L }
        }
        assertEquals(1002L, request["RequestedByUserID"].asLong)
        assertEquals("She leads the Contoso rollout", request["Reason"].asString)
        assertEquals("Pending", request["Status"].asString)
        // both request screens close, back on the details
        ProgramRun.await { main.supportFragmentManager.fragments.lastOrNull()?.takeIf { it is AppointmentDetailFragment } }
    }
}
