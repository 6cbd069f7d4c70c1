package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityResultModel
import com.solviria.eventsthatflow.data.api.model.content.SaveContentNoteArgsApi
import com.solviria.eventsthatflow.data.api.model.intermediate.SeminarModelApi
import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationModelApi
import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationUserModelApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Availability, invitations, notes and new events against the backend stand-in. */
class SchedulingAndAdminApiTest : StandInApiTest() {

    private val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)

    @Test
    fun calendarShowsConflictsWithAppointmentsButNotWithTheOneBeingEdited() {
        loginAs("anna@example.com", "secret1")
        fun check(vararg extra: Pair<String, String>) = get<UserCalendarAvailabilityResultModel>("Seminar/GetUserCalendarAvailability",
            "SeminarID" to "501", "FromDate" to "${tomorrow}T00:00:00", "ToDate" to "${tomorrow}T23:59:00", "UserIDs" to "1001",
            "CheckFor[FromDateTime]" to "${tomorrow}T14:15:00", "CheckFor[DurationInMinutes]" to "30", *extra).returnValue!!
        assertTrue(check().conflictsAvailable)
        assertEquals(listOf("Meeting: Northwind x Contoso"), check().items!![0].userCalendarItems!!.map { it.name })
        assertFalse(check("CheckFor[RoomReservationUserID]" to "4001").conflictsAvailable)
    }

    @Test
    fun invitedUserJoinsTheEvent() {
        loginAs("ben@example.com", "secret2")
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND, get<SeminarModelApi>("Seminar/GetSeminar", "SeminarId" to "502").resultCodeName)
        loginAs("anna@example.com", "secret1")
        retrofit().create(InviteApiService::class.java).sendSeminarInvitation(SendSeminarInvitationModelApi(502, "Join us", listOf(
            SendSeminarInvitationUserModelApi(null, "Ben", "Okafor", "ben@example.com"),
            SendSeminarInvitationUserModelApi(null, "Zoe", "Park", "zoe@example.com")))).blockingGet()
        assertTrue(backend.store().mails.last().startsWith("zoe@example.com: Invitation to Partner Day"))
        loginAs("ben@example.com", "secret2")
        assertEquals("Partner Day", get<SeminarModelApi>("Seminar/GetSeminar", "SeminarId" to "502").returnValue!!.seminar!!.name)
    }

    @Test
    fun notesAndBookmarksOfAMaterialAreKeptApart() {
        loginAs("anna@example.com", "secret1")
        val content = retrofit().create(ContentApiService::class.java)
        content.saveContentNote(SaveContentNoteArgsApi(modalityEntityId = 77, contentNoteType = "Note", contentNoteText = "Key slide")).blockingGet()
        content.saveContentNote(SaveContentNoteArgsApi(modalityEntityId = 77, contentNoteType = "Bookmark", slidePlayerSlideID = 4)).blockingGet()
        content.saveContentNote(SaveContentNoteArgsApi(modalityEntityId = 78, contentNoteType = "Note", contentNoteText = "Other")).blockingGet()
        val notes = content.getContentNotes(77, null, null).blockingGet().returnValue!!
        assertEquals(listOf("Key slide"), notes.notes!!.map { it.contentNoteText })
        assertEquals(listOf(4L), notes.bookmarks!!.map { it.slidePlayerSlideID })
    }

    @Test
    fun createdEventBelongsToItsCreatorWithTheChosenMenu() {
        loginAs("ben@example.com", "secret2")
        val id = post<JsonObject>("SeminarCreate/CreateSeminar", mapOf("Name" to "Ben's meetup",
            "StartDate" to "${tomorrow}T18:00:00", "EndDate" to "${tomorrow}T21:00:00", "MenuItems" to listOf(mapOf("MenuWheelID" to 2, "CustomName" to "Agenda"))))
            .returnValue!!["SeminarID"].asString
        val seminar = get<SeminarModelApi>("Seminar/GetSeminar", "SeminarId" to id).returnValue!!.seminar!!
        assertEquals(listOf("HOME_IPHONE" to "Home", "SCHEDULE_IPHONE" to "Agenda"), seminar.seminarWheels!!.map { it.seminarWheel.code to it.seminarWheel.name })
        assertEquals(0, post<Any>("SeminarAdmin/EditEvent", mapOf("SeminarID" to id.toLong(), "Name" to "Welcome",
            "EventInstanceStartDateTime" to "${tomorrow}T18:00:00", "EventInstanceEndDateTime" to "${tomorrow}T18:30:00")).resultCode)
    }
}
