package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.SaveSuccessModelApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Booking rooms for appointments against the backend stand-in. */
class AppointmentsApiTest : StandInApiTest() {

    private val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)

    private fun booking(room: Long, from: String, to: String, vararg attendees: Long) = mapOf(
        "SeminarId" to 501, "RoomID" to room, "StartDateUTC" to "${tomorrow}T$from:00", "EndDateUTC" to "${tomorrow}T$to:00",
        "AppointmentName" to "Roadmap review", "AttendeeIds" to attendees.toList())

    private fun schedule() = get<JsonObject>("Seminar/GetPreLoadEntityEvents", "SeminarId" to "501").returnValue!!["Events"]
        .asJsonArray.map { it.asJsonObject["Event"].asJsonObject["Name"].asString }

    @Test
    fun bookedAppointmentReachesTheInvitedAttendeeWhoAcceptsIt() {
        loginAs("anna@example.com", "secret1")
        val saved = post<SaveSuccessModelApi>("SeminarLocation/RegisterNewReservation", booking(703, "09:00", "09:30", 1003))
        assertEquals(0, saved.resultCode)
        val id = gson.toJsonTree(saved.returnValue).asJsonObject["SaveSuccess"].asJsonObject["Id"].asLong
        assertTrue("Roadmap review" in schedule())

        loginAs("clara@example.com", "secret3")
        val inbox = get<JsonObject>("Message/GetInbox", "GetAll" to "false").returnValue!!["Notifications"].asJsonArray
        assertEquals("Appointment invitation", inbox[0].asJsonObject["Subject"].asString)
        post<Any>("SeminarLocation/UpdateRoomReservationAttendeeStatus", mapOf("ReservationUserID" to id, "StatusID" to 3))
        val reservation = get<JsonObject>("SeminarLocation/GetReservation", "ReservationID" to id.toString()).returnValue!!
        assertFalse(reservation["IsAllowedForEdit"].asBoolean)
        assertEquals("Accepted", reservation["RoomReservationUser"].asJsonObject["Attendees"].asJsonArray[0].asJsonObject["Status"].asString)
        assertTrue("Roadmap review" in schedule())
    }

    @Test
    fun aTakenRoomIsRefusedAndACancelledAppointmentLeavesTheSchedule() {
        loginAs("ben@example.com", "secret2")
        assertEquals(WebApiResultCode.ARGUMENT_VALIDATION_FAILED,
            post<Any>("SeminarLocation/RegisterNewReservation", booking(702, "14:15", "14:45")).resultCodeName)
        val id = gson.toJsonTree(post<SaveSuccessModelApi>("SeminarLocation/RegisterNewReservation",
            booking(702, "14:30", "15:00")).returnValue).asJsonObject["SaveSuccess"].asJsonObject["Id"].asLong

        post<Any>("SeminarLocation/DeleteReservation", mapOf("RoomReservationUserId" to id, "Reason" to "moved"))
        assertFalse("Roadmap review" in schedule())
        fun listed(includeCanceled: Boolean) = get<List<JsonObject>>("SeminarLocation/GetReservations", "SeminarId" to "501",
            "ForCurrentUser" to "true", "IncludeCanceled" to includeCanceled.toString()).returnValue!!
            .map { it["RoomReservationUser"].asJsonObject["RoomReservationUserID"].asLong }
        assertEquals(listOf(4001L), listed(false))
        assertEquals(listOf(4001L, id), listed(true))
    }
}
