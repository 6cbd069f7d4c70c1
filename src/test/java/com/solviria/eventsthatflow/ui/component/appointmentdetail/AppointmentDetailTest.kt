package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An appointment's details, opened from the appointments list, where an invitee answers it. */
@RunWith(RobolectricTestRunner::class)
class AppointmentDetailTest {

    @After
    fun end() = ProgramRun.end()

    private fun status(reservation: Long, user: Long) = records("Reservations")
        .first { it["RoomReservationUserID"].asLong == reservation }.getAsJsonObject("AttendeeStatus")[user.toString()].asString

    @Test
    fun anInviteeDeclinesAndAcceptsTheAppointmentFromItsDetails() {
        signIn("ben@example.com", "secret2")
        val main = section("BOOK_ROOM_IPHONE")
        awaitSeen(main, "Meeting: Northwind x Contoso")
        tap(main, "Meeting: Northwind x Contoso")
        val details = ProgramRun.await { main.supportFragmentManager.fragments.firstOrNull { it is AppointmentDetailFragment }?.view }
        awaitSeen(main, "Decline")
        details.findViewById<View>(R.id.decline).performClick()
        ProgramRun.await { status(4001, 1002).takeIf { it == "Declined" } }
        // the details read the answer back and mark it as chosen
        ProgramRun.await { details.findViewById<View>(R.id.decline).isSelected.takeIf { it } }
        details.findViewById<View>(R.id.accept).performClick()
        ProgramRun.await { status(4001, 1002).takeIf { it == "Accepted" } }
    }
}
