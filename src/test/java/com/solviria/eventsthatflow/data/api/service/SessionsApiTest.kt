/*
 * Checks session editing by seminar admins, mass notifications and questions asked in a session.
 * Admin calls go through SeminarAdminApiService, and results are read as other users through
 * SeminarApiService or the inbox. loginAs switches between a refused user, the admin and the
 * recipients, and dates come from UTC instants so the comparisons don't depend on the local zone.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.request.EventApiModel
import com.solviria.eventsthatflow.data.api.request.EventInstanceApiModel
import com.solviria.eventsthatflow.data.api.request.EventInstanceVoteArgs
import com.solviria.eventsthatflow.data.api.request.MassNotificationApiModel
import com.solviria.eventsthatflow.data.api.request.SaveEventInstanceAskedQuestionArgs
import com.solviria.eventsthatflow.data.api.request.TriggerMassNotificationSendArgs
import com.solviria.eventsthatflow.data.api.request.TriggerMassNotificationTestArgs
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sessions and notifications by the event's admins, and questions asked in a session, through the app's services. */
class SessionsApiTest : StandInApiTest() {

    private val admin get() = retrofit().create(SeminarAdminApiService::class.java)
    private val seminars get() = retrofit().create(SeminarApiService::class.java)

    /**
     * Parses an ISO-8601 instant into the java.util.Date the models expect.
     */
    private fun date(iso: String) = Date.from(Instant.parse(iso))

    /**
     * A new one-hour session in seminar 501 with list 802. The null id asks for a new session.
     */
    private val session = EventApiModel(null, null, 501, "Closing panel", null, true, false, null,
        date("2030-01-01T16:00:00Z"), date("2030-01-01T17:00:00Z"), date("2030-01-01T16:00:00Z"), date("2030-01-01T17:00:00Z"),
        listOf(802), null, null)

    @Test
    fun adminsSessionReachesEveryonesScheduleAndOthersAreRefused() {
        loginAs("anna@example.com", "secret1")
        // This user may not edit sessions of 501, so the save returns a non-zero code.
        assertNotEquals(0, admin.editEvent(session).blockingGet().resultCode)

        loginAs("clara@example.com", "secret3")
        val eventId = admin.editEvent(session).blockingGet().returnValue!!.eventID!!
        // Moves the instance half an hour later, into room 701, passing the event id for both ids.
        admin.editEventInstance(EventInstanceApiModel(eventId, eventId, null, null, date("2030-01-01T16:30:00Z"),
            date("2030-01-01T17:30:00Z"), 701, null, null, null, null, null, null, null, null, null, null)).blockingGet()

        loginAs("anna@example.com", "secret1")
        val event = seminars.getEvent(eventId).blockingGet().returnValue!!.event
        assertEquals("Closing panel", event.name)
        // The start read back is the moved start of the instance, not the session's first start.
        assertEquals(Instant.parse("2030-01-01T16:30:00Z"), event.startDateTime!!.toInstant())
        assertEquals("Auditorium", event.room!!.name)
        assertEquals("Engineering", event.tracks!!.single().name)

        // SeminarApiService.editEventInstance sends its Date fields as form fields (Date.toString()).
        loginAs("clara@example.com", "secret3")
        seminars.editEventInstance(eventInstanceId = eventId, startDate = date("2030-01-02T09:00:00Z"),
            endDate = date("2030-01-02T10:00:00Z")).blockingGet()
        // The end date sent as a form field is read back as the same instant.
        assertEquals(Instant.parse("2030-01-02T10:00:00Z"), seminars.getEvent(eventId).blockingGet().returnValue!!.event.endDateTime!!.toInstant())
    }

    @Test
    fun massNotificationLandsInTheAttendeesInboxes() {
        loginAs("clara@example.com", "secret3")
        // isForAll true sends the message to every attendee.
        admin.sendNotification(MassNotificationApiModel().apply { seminarID = 501; subject = "Bus at 18:00"; isForAll = true }).blockingGet()
        loginAs("ben@example.com", "secret2")
        // The newest message is first in the inbox.
        assertEquals("Bus at 18:00", inbox()[0])
    }

    @Test
    fun savedNotificationWaitsForItsTriggerAndATestGoesOnlyToTheTesters() {
        loginAs("clara@example.com", "secret3")
        val id = admin.saveNotification(MassNotificationApiModel().apply {
            seminarID = 501; subject = "Speakers' dinner"; isForAll = false; teamsIds = listOf(1501)
        }).blockingGet().returnValue!!.saveSuccess!!.id!!
        // The test send goes only to user 1003, so the next login's inbox doesn't have it.
        admin.triggerMassNotificationTest(TriggerMassNotificationTestArgs(id, listOf(1003))).blockingGet()
        loginAs("ben@example.com", "secret2")
        assertTrue("Speakers' dinner" !in inbox())

        loginAs("clara@example.com", "secret3")
        admin.triggerMassNotificationSend(TriggerMassNotificationSendArgs(id)).blockingGet()
        // After the real send, the seminar's only notification has status Sent.
        assertEquals(listOf("Sent"), admin.getMassNotifications(501).blockingGet().returnValue!!.list.map { it.notificationStatus })
        loginAs("ben@example.com", "secret2")
        assertEquals("Speakers' dinner", inbox()[0])
        loginAs("anna@example.com", "secret1")
        // isForAll is false and only team 1501 is targeted, so this user gets nothing.
        assertTrue("Speakers' dinner" !in inbox())
    }

    /**
     * Subjects of all inbox messages, read and unread, for the current login.
     */
    private fun inbox() = retrofit().create(MessageApiService::class.java).getInbox(getAll = true).blockingGet().returnValue!!.inbox.map { it.subject }

    @Test
    fun questionsAreListedMostVotedFirst() {
        loginAs("clara@example.com", "secret3")
        seminars.submitEventInstanceQuestion(SaveEventInstanceAskedQuestionArgs(3001, "What comes next year?", null)).blockingGet()
        fun questions() = seminars.getEventAskedQuestionsForVote(3001).blockingGet().returnValue!!.items
        val asked = questions()
        // Before any vote, the new question is listed after the existing one.
        assertEquals(listOf("Will the slides be shared?", "What comes next year?"), asked.map { it.questionBody })

        val newId = asked[1].eventInstanceAskedQuestionID
        // Two users each vote once for the new question, which then has 2 votes.
        seminars.saveVotesForAskedQuestions(EventInstanceVoteArgs(listOf(newId))).blockingGet()
        loginAs("ben@example.com", "secret2")
        seminars.saveVotesForAskedQuestions(EventInstanceVoteArgs(listOf(newId))).blockingGet()
        val voted = questions()
        // With 2 votes the new question comes first, and votedByCurrentUser reflects the vote of
        // the current login.
        assertEquals(newId, voted[0].eventInstanceAskedQuestionID)
        assertEquals(2, voted[0].numberOfVotes)
        assertTrue(voted[0].votedByCurrentUser!!)
    }
}
