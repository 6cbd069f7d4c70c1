/*
 * Robolectric tests of the appointment details that open from the bookings list. In one test an
 * invitee declines and then accepts, and each answer is checked in the backend's Reservations
 * records. The test also waits for the Decline button to show as selected. The other test gives
 * the reservation a meeting link before opening it. With no app able to view the link, tapping
 * join must leave the main screen running. openAppointment in the companion does the shared steps:
 * sign in, open the bookings and tap the meeting.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An appointment's details, opened from the appointments list, where an invitee answers it. */
@RunWith(RobolectricTestRunner::class)
class AppointmentDetailTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * Takes the first Reservations record whose RoomReservationUserID equals reservation and reads
     * its AttendeeStatus entry keyed by the user id as a string. If no record matches, first
     * throws NoSuchElementException.
     */
    private fun status(reservation: Long, user: Long) = records("Reservations")
        .first { it["RoomReservationUserID"].asLong == reservation }.getAsJsonObject("AttendeeStatus")[user.toString()].asString

    @Test
    fun anInviteeDeclinesAndAcceptsTheAppointmentFromItsDetails() {
        val (main, details) = openAppointment("ben@example.com", "secret2")
        awaitSeen(main, "Decline")
        details.findViewById<View>(R.id.decline).performClick()
        // takeIf gives null until the stored status for reservation 4001 and user 1002 reads
        // Declined. The value only changes once the click has reached the backend store.
        ProgramRun.await { status(4001, 1002).takeIf { it == "Declined" } }
        // the details read the answer back and mark it as chosen
        ProgramRun.await { details.findViewById<View>(R.id.decline).isSelected.takeIf { it } }
        // Accept is pressed only after Decline has been shown as selected. Both answers therefore
        // go to the same reservation in turn, and the stored status must change from Declined to
        // Accepted.
        details.findViewById<View>(R.id.accept).performClick()
        ProgramRun.await { status(4001, 1002).takeIf { it == "Accepted" } }
    }

    @Test
    fun aMeetingLinkNoAppCanOpenLeavesTheDetailsOpen() {
        // The store object is locked while its record is edited. This runs before openAppointment,
        // so the details load with the link. single throws unless exactly one reservation has id
        // 4001.
        synchronized(ProgramRun.backend.store()) {
            ProgramRun.backend.store().arr("Reservations").map { it.asJsonObject }
                .single { it["RoomReservationUserID"].asLong == 4001L }.addProperty("TeleconferenceUrl", "meet.example.com/northwind")
        }
        val (main, details) = openAppointment("ben@example.com", "secret2")
        // The join button is only awaited while it is shown, so this step also checks that the
        // stored link made the details offer it.
        val join = ProgramRun.await { details.findViewById<View>(R.id.online_meeting_join).takeIf { it.isShown } }
        // no app on the device views web links
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        join.performClick()
        // Pending main-looper work is run so the click and any start attempt have finished before
        // the assertion.
        ProgramRun.idle()
        // The main activity must not be finishing, so the failed link start did not close it.
        assertFalse(main.isFinishing)
    }

    companion object {

        /** The user signs in and opens the appointment from the bookings: the main screen and the details. */
        fun openAppointment(email: String, password: String): Pair<MainDrawerActivity, View> {
            signIn(email, password)
            val main = section("BOOK_ROOM_IPHONE")
            awaitSeen(main, "Meeting: Northwind x Contoso")
            tap(main, "Meeting: Northwind x Contoso")
            // Returns the MainDrawerActivity together with the view of the
            // AppointmentDetailFragment that the tap opened.
            return main to screen(main, AppointmentDetailFragment::class.java)
        }
    }
}
