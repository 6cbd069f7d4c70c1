/*
 * Checks calendar conflicts, invitations to a seminar, notes against bookmarks, and creating an
 * event with its menu. Times are built from tomorrow's date as local ISO strings, and loginAs
 * switches between the inviting user and the invitee to show access before and after the
 * invitation.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.api.model.event.MenuWheelSelectedItemModelApi
import com.solviria.eventsthatflow.data.api.model.content.SaveContentNoteArgsApi
import com.solviria.eventsthatflow.data.api.request.CreateSeminarArgs
import com.solviria.eventsthatflow.data.api.request.EventApiModel
import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationModelApi
import com.solviria.eventsthatflow.data.api.request.SendSeminarInvitationUserModelApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Availability, invitations, notes and new events against the backend stand-in. */
class SchedulingAndAdminApiTest : StandInApiTest() {

    private val seminars get() = retrofit().create(SeminarApiService::class.java)

    /**
     * Tomorrow's date in UTC, so the times built from it stay ahead of the current day.
     */
    private val tomorrow = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)

    @Test
    fun calendarShowsConflictsWithAppointmentsButNotWithTheOneBeingEdited() {
        loginAs("anna@example.com", "secret1")
        // Asks the availability of user 1001 over the whole of tomorrow, for a 30-minute slot at
        // 14:15. editing passes the appointment being changed.
        fun check(editing: Long? = null) = seminars.getUserCalendarAvailability(501, "${tomorrow}T00:00:00", "${tomorrow}T23:59:00",
            listOf(1001), "${tomorrow}T14:15:00", 30, null, editing).blockingGet().returnValue!!
        assertTrue(check().conflictsAvailable)
        assertEquals(listOf("Meeting: Northwind x Contoso"), check().items!![0].userCalendarItems!!.map { it.name })
        // Passing appointment 4001 as the one being edited removes the conflict, so an appointment
        // does not clash with itself.
        assertFalse(check(editing = 4001).conflictsAvailable)
    }

    @Test
    fun invitedUserJoinsTheEvent() {
        loginAs("ben@example.com", "secret2")
        // Before the invitation this user can't read seminar 502.
        assertEquals(WebApiResultCode.ENTITY_NOT_FOUND, seminars.getSeminar(502, "iPhoneApp", null).blockingGet().resultCodeName)
        loginAs("anna@example.com", "secret1")
        retrofit().create(InviteApiService::class.java).sendSeminarInvitation(SendSeminarInvitationModelApi(502, "Join us", listOf(
            SendSeminarInvitationUserModelApi(null, "Ben", "Okafor", "ben@example.com"),
            SendSeminarInvitationUserModelApi(null, "Zoe", "Park", "zoe@example.com")))).blockingGet()
        // The last mail in the backend store goes to the second invitee and names the event.
        assertTrue(backend.store().mails.last().startsWith("zoe@example.com: Invitation to Partner Day"))
        loginAs("ben@example.com", "secret2")
        // After the invitation the invited user can read seminar 502.
        assertEquals("Partner Day", seminars.getSeminar(502, "iPhoneApp", null).blockingGet().returnValue!!.seminar!!.name)
    }

    @Test
    fun notesAndBookmarksOfAMaterialAreKeptApart() {
        loginAs("anna@example.com", "secret1")
        val content = retrofit().create(ContentApiService::class.java)
        content.saveContentNote(SaveContentNoteArgsApi(modalityEntityId = 77, contentNoteType = "Note", contentNoteText = "Key slide")).blockingGet()
        content.saveContentNote(SaveContentNoteArgsApi(modalityEntityId = 77, contentNoteType = "Bookmark", slidePlayerSlideID = 4)).blockingGet()
        content.saveContentNote(SaveContentNoteArgsApi(modalityEntityId = 78, contentNoteType = "Note", contentNoteText = "Other")).blockingGet()
        // Notes of material 77 exclude both its bookmark and the note on material 78.
        val notes = content.getContentNotes(77, null, null).blockingGet().returnValue!!
        assertEquals(listOf("Key slide"), notes.notes!!.map { it.contentNoteText })
        // The bookmark keeps its slide id, 4, apart from the notes.
        assertEquals(listOf(4L), notes.bookmarks!!.map { it.slidePlayerSlideID })
    }

    @Test
    fun createdEventBelongsToItsCreatorWithTheChosenMenu() {
        loginAs("ben@example.com", "secret2")
        val id = retrofit().create(SeminarCreateApiService::class.java).createSeminar(CreateSeminarArgs("Ben's meetup", null, "Physical",
            "${tomorrow}T18:00:00", "${tomorrow}T21:00:00", 20, null, null, listOf(MenuWheelSelectedItemModelApi(2, "Agenda"))))
            .blockingGet().returnValue!!.seminarId
        val seminar = seminars.getSeminar(id, "iPhoneApp", null).blockingGet().returnValue!!.seminar!!
        // The new event has the home wheel first, then the chosen menu item under code
        // SCHEDULE_IPHONE with the chosen name.
        assertEquals(listOf("HOME_IPHONE" to "Home", "SCHEDULE_IPHONE" to "Agenda"), seminar.seminarWheels!!.map { it.seminarWheel.code to it.seminarWheel.name })
        // 18:00 UTC tomorrow, the same time as the event start.
        val start = java.util.Date.from(tomorrow.atTime(18, 0).toInstant(java.time.ZoneOffset.UTC))
        val welcome = EventApiModel(null, null, id, "Welcome", null, true, false, null, start, start, start, start, listOf(), null, null)
        // The creator may add a session to the event they created.
        assertEquals(0, retrofit().create(SeminarAdminApiService::class.java).editEvent(welcome).blockingGet().resultCode)
    }
}
