/*
 * Exercises room reservations for seminar 501 over the app's Retrofit services against the local
 * Backend: booking, invitations through the inbox, accepting, a refused booking, cancelling, and
 * invite requests. Tests switch users with loginAs and check each outcome both through the
 * reservation calls and through the seminar's preloaded event schedule.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.SaveSuccessModelApi
import com.solviria.eventsthatflow.data.api.request.DeleteReservationArgsModelApi
import com.solviria.eventsthatflow.data.api.request.RequestInviteArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationResponseToRequestInviteArgs
import com.solviria.eventsthatflow.data.api.request.RoomReservationUpdateSingleAttendeeArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Booking rooms for appointments against the backend stand-in (reads through SeminarLocationApiService). */
class AppointmentsApiTest : StandInApiTest() {

    /**
     * As a getter, it creates the service anew from retrofit() on every use.
     */
    private val locations get() = retrofit().create(SeminarLocationApiService::class.java)

    /**
     * Tomorrow's date in UTC keeps every booking in the future, whatever time the test runs.
     */
    private val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)

    /**
     * For example, booking(703, "09:00", "09:30", 1003) gives StartDateUTC "<tomorrow>T09:00:00",
     * EndDateUTC "<tomorrow>T09:30:00" and AttendeeIds [1003]; with no attendees the list is
     * empty.
     */
    private fun booking(room: Long, from: String, to: String, vararg attendees: Long) = mapOf(
        "SeminarId" to 501, "RoomID" to room, "StartDateUTC" to "${tomorrow}T$from:00", "EndDateUTC" to "${tomorrow}T$to:00",
        "AppointmentName" to "Roadmap review", "AttendeeIds" to attendees.toList())

    /**
     * The schedule is the list of the seminar's preloaded event names, where a booked appointment
     * appears under its AppointmentName.
     */
    private fun schedule() = retrofit().create(SeminarApiService::class.java).getPreLoadEntityEvents(501).blockingFirst()
        .returnValue!!.events.map { it.event.name }

    @Test
    fun bookedAppointmentReachesTheInvitedAttendeeWhoAcceptsIt() {
        loginAs("anna@example.com", "secret1")
        val saved = post<SaveSuccessModelApi>("SeminarLocation/RegisterNewReservation", booking(703, "09:00", "09:30", 1003))
        // Result code 0 is taken as a successful save.
        assertEquals(0, saved.resultCode)
        val id = saved.returnValue!!.saveSuccess!!.id!!
        assertTrue("Roadmap review" in schedule())

        loginAs("clara@example.com", "secret3")
        val inbox = retrofit().create(MessageApiService::class.java).getInbox(getAll = false).blockingGet().returnValue!!.inbox
        assertEquals("Appointment invitation", inbox[0].subject)
        // The invitee answers as user 1003. Afterwards the reservation is not editable for them
        // and lists them as its single attendee, Accepted.
        locations.updateRoomReservationAttendeeStatus(RoomReservationUpdateSingleAttendeeArgs(3, 1003, id, false)).blockingGet()
        val reservation = locations.getReservation(id).blockingGet().returnValue!!
        assertFalse(reservation.isAllowedForEdit!!)
        assertEquals("Accepted", reservation.roomReservationUser!!.attendees!!.single().status)
        assertTrue("Roadmap review" in schedule())
    }

    @Test
    fun aTakenRoomIsRefusedAndACancelledAppointmentLeavesTheSchedule() {
        loginAs("ben@example.com", "secret2")
        // The first booking is refused with the validation result code, while the half hour from
        // 14:30 in the same room is saved.
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED,
            post<Any>("SeminarLocation/RegisterNewReservation", booking(702, "14:15", "14:45")).resultCodeName)
        val id = post<SaveSuccessModelApi>("SeminarLocation/RegisterNewReservation", booking(702, "14:30", "15:00"))
            .returnValue!!.saveSuccess!!.id!!

        // Cancelling takes the appointment off the schedule. The reservation stays listed after
        // the seeded 4001 when cancelled ones are included.
        locations.deleteReservation(DeleteReservationArgsModelApi(id, "moved")).blockingFirst()
        assertFalse("Roadmap review" in schedule())
        fun listed(includeCanceled: Boolean) = locations.getReservations(501, true, null, includeCanceled).blockingGet().returnValue!!
            .map { it.roomReservationUser!!.roomReservationUserId }
        assertEquals(listOf(4001L), listed(false))
        assertEquals(listOf(4001L, id), listed(true))
    }

    @Test
    fun anAttendeesInviteRequestAcceptedByTheHostAddsTheInvitee() {
        loginAs("ben@example.com", "secret2")
        // The attendee asks for user 1003 to be invited to reservation 4001. The request reaches
        // the host's inbox under the meeting's title.
        locations.requestInvite(RequestInviteArgs(4001, listOf(1003), "She owns the integration")).blockingGet()
        loginAs("anna@example.com", "secret1")
        assertEquals("Invite requested for Meeting: Northwind x Contoso",
            retrofit().create(MessageApiService::class.java).getInbox(getAll = false).blockingGet().returnValue!!.inbox[0].subject)
        // Accepting the request adds 1003 as Pending, next to the already Accepted 1002.
        locations.requestInviteAction(RoomReservationResponseToRequestInviteArgs(4001, 1003, "Accepted", null, true)).blockingGet()
        val attendees = locations.getReservation(4001).blockingGet().returnValue!!.roomReservationUser!!.attendees!!
        assertEquals(listOf(1002L to "Accepted", 1003L to "Pending"), attendees.map { it.userId to it.status })
    }
}
