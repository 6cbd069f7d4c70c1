/*
 * Plays the host's part of a live poll by hand, then votes as an attendee. The test marks the poll
 * as sent in the backend store, writes the poll, its question set and the home sections' change
 * mark to the realtime database, and steps the main looper until the home screen shows the
 * live-poll widget. The attendee then answers and submits, and the test waits for the poll's ended
 * screen and checks the stored vote. The IDs written to the database have to agree with the
 * backend's records, since the app reads both.
 */
package com.solviria.eventsthatflow.ui.component.material.livepolling

import android.os.Looper
import com.google.gson.Gson
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.material.livepolling.statescreen.LivePollingEndedFragment
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A live poll the host runs in the event: an attendee votes from the home screen and sees it done. */
@RunWith(RobolectricTestRunner::class)
class LivePollingTest {

    /**
     * Ends the program run after the test.
     */
    @After
    fun end() = ProgramRun.end()

    @Test
    fun attendeeVotesInTheLivePollAndSeesItFinished() {
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")

        // The host sends the quiz's last question now, one question at a time: the server keeps
        // the poll, the realtime database's ars node of the event carries it to the apps
        val sent = DateTime.now(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss")
        // The store is changed under its own lock, the same one the backend holds while reading
        // it.
        synchronized(ProgramRun.backend.store()) {
            // single fails unless exactly one poll instance has this ID. The properties are
            // changed in place on the stored object.
            ProgramRun.backend.store().arr("ArsInstances").map { it.asJsonObject }.single { it["SeminarARSInstanceID"].asLong == 3201L }.apply {
                addProperty("ByQuestion", true)
                addProperty("LastSentDate", sent)
                addProperty("OpenedDate", sent)
            }
        }
        // Publishes the poll under the event's ars node with question 1812 as the current one.
        // That question's answer is the one checked at the end.
        FirebaseHelper.database.reference.child("sync").child("501").child("ars").child("3201").setValue(mapOf(
            "SeminarARSInstanceID" to 3201L, "SeminarID" to 501L, "EventID" to 3001L, "QuestionSetID" to 1801L,
            "Name" to "Keynote quiz", "ByQuestion" to true, "CurrentQuestionID" to 1812L,
            "OpenedDate" to sent, "LastSentDate" to sent))
        // The poll's questions, as the host's app puts them beside it
        val set = records("QuestionSets").single { it["QuestionSetID"].asLong == 1801L }
        // Gson turns the question set's JSON into a plain Map, because the database's setValue
        // takes maps and primitives, not Gson objects.
        FirebaseHelper.database.reference.child("sync").child("501").child("arsmeta").child("3201")
            .setValue(mapOf("QuestionSet" to Gson().fromJson(set, Map::class.java)))
        // The home sections' change mark: the home screen loads its sections and live polls
        FirebaseHelper.database.reference.child("sync").child("501").child("homesections").child("modifieddate").setValue(sent)

        ProgramRun.await {
            // Each try moves the main looper on by one 16 ms frame, so the database callbacks and
            // loads get to run while the test waits for the widget.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            ProgramRun.texts(main).takeIf { main.getString(R.string.home_widget_live_poll) in it }
        }
        tap(main, main.getString(R.string.home_widget_live_poll))
        awaitSeen(main, "Did you enjoy it?")
        tap(main, "Yes")
        tap(main, main.getString(R.string.assessment_action_button_submit))

        // The ended screen is a child fragment one level below the activity's fragments; it must
        // also be resumed, not only added.
        ProgramRun.await { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is LivePollingEndedFragment && it.isResumed } }
        // Waits until the user's session holds an answer for question 1812, and keeps waiting
        // while there is none or more than one session.
        val vote = ProgramRun.await { records("QuestionSessions").singleOrNull { it["UserID"].asLong == 1001L }?.getAsJsonObject("Answers")?.get("1812") }
        assertEquals("[1831]", vote.toString())
    }
}
