package com.solviria.eventsthatflow.data.api.service

import com.google.gson.JsonObject
import com.solviria.eventsthatflow.data.api.model.ApiResultListOfEventInstanceAskedQuestionWithVoteModelApi
import com.solviria.eventsthatflow.data.api.request.EventInstanceVoteArgs
import com.solviria.eventsthatflow.data.api.request.SaveEventInstanceAskedQuestionArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sessions and notifications by the event's admins, and questions asked in a session, against the backend stand-in. */
class SessionsApiTest : StandInApiTest() {

    private val session = mapOf("SeminarID" to 501, "Name" to "Closing panel", "IsForAll" to true,
        "EventInstanceStartDateTimeUTC" to "2030-01-01T16:00:00", "EventInstanceEndDateTimeUTC" to "2030-01-01T17:00:00",
        "SeminarTrackIds" to listOf(802))

    @Test
    fun adminsSessionReachesEveryonesScheduleAndOthersAreRefused() {
        loginAs("anna@example.com", "secret1")
        assertNotEquals(0, post<Any>("SeminarAdmin/EditEvent", session).resultCode)

        loginAs("clara@example.com", "secret3")
        val created = post<JsonObject>("SeminarAdmin/EditEvent", session).returnValue!!
        post<Any>("SeminarAdmin/EditEventInstance", mapOf("EventInstanceID" to created["EventID"].asLong, "RoomID" to 701,
            "StartDateTimeUTC" to "2030-01-01T16:30:00", "EndDateTimeUTC" to "2030-01-01T17:30:00"))

        loginAs("anna@example.com", "secret1")
        val event = get<JsonObject>("Seminar/GetEvent", "EventId" to created["EventID"].asString).returnValue!!["Event"].asJsonObject
        assertEquals("Closing panel", event["Name"].asString)
        assertEquals("2030-01-01T16:30:00", event["StartDateTime"].asString)
        assertEquals("Auditorium", event["Room"].asJsonObject["Name"].asString)
        assertEquals("Engineering", event["Tracks"].asJsonArray[0].asJsonObject["Name"].asString)

        // SeminarApiService.editEventInstance sends its Date fields as form fields (Date.toString()).
        loginAs("clara@example.com", "secret3")
        val start = java.time.Instant.parse("2030-01-02T09:00:00Z")
        form("SeminarAdmin/EditEventInstance", "EventInstanceID" to created["EventID"].asString,
            "StartDateTime" to java.util.Date.from(start).toString(), "EndDateTime" to java.util.Date.from(start.plusSeconds(3600)).toString())
        val moved = get<JsonObject>("Seminar/GetEvent", "EventId" to created["EventID"].asString).returnValue!!["Event"].asJsonObject
        assertEquals("2030-01-02T10:00:00", moved["EndDateTime"].asString)
    }

    @Test
    fun massNotificationLandsInTheAttendeesInboxes() {
        loginAs("clara@example.com", "secret3")
        post<Any>("SeminarAdmin/SendMassNotification", mapOf("SeminarID" to 501, "Subject" to "Bus at 18:00", "IsForAll" to true))
        loginAs("ben@example.com", "secret2")
        val inbox = get<JsonObject>("Message/GetInbox", "GetAll" to "true").returnValue!!["Notifications"].asJsonArray
        assertEquals("Bus at 18:00", inbox[0].asJsonObject["Subject"].asString)
    }

    @Test
    fun questionsAreListedMostVotedFirst() {
        loginAs("clara@example.com", "secret3")
        post<Any>("Seminar/SubmitEventInstanceQuestion", SaveEventInstanceAskedQuestionArgs(3001, "What comes next year?", null))
        fun questions() = get<ApiResultListOfEventInstanceAskedQuestionWithVoteModelApi>(
            "Seminar/GetEventAskedQuestionsForVote", "EventId" to "3001").returnValue!!.items
        val asked = questions()
        assertEquals(listOf("Will the slides be shared?", "What comes next year?"), asked.map { it.questionBody })

        val newId = asked[1].eventInstanceAskedQuestionID
        post<Any>("Seminar/SaveVotesForAskedQuestions", EventInstanceVoteArgs(listOf(newId)))
        loginAs("ben@example.com", "secret2")
        post<Any>("Seminar/SaveVotesForAskedQuestions", EventInstanceVoteArgs(listOf(newId)))
        val voted = questions()
        assertEquals(newId, voted[0].eventInstanceAskedQuestionID)
        assertEquals(2, voted[0].numberOfVotes)
        assertTrue(voted[0].votedByCurrentUser!!)
    }
}
