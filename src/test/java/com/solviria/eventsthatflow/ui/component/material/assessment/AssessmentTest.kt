/*
 * Runs the keynote quiz through Robolectric for two different users. One user answers both
 * questions, submits and checks the summary and the single stored session. The other taps on
 * without answering and must stay on the first question with nothing recorded. beginQuiz brings
 * both tests to the first question, and sessionOf reads a user's sessions from the backend
 * records.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seminar's quiz, opened from the materials section: answered, submitted and summed up. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest {

    /**
     * Shuts the program run down after each test so the next one starts fresh.
     */
    @After
    fun end() = ProgramRun.end()

    /** Opens the quiz as [email] and begins it; the first question shows. */
    private fun beginQuiz(email: String, password: String): MainDrawerActivity {
        signIn(email, password)
        val main = section("MATERIALS_IPHONE")
        awaitSeen(main, "Keynote quiz")
        tap(main, "Keynote quiz")
        awaitSeen(main, "Two questions on the keynote.")
        tap(main, main.getString(R.string.assessment_action_button_begin))
        awaitSeen(main, "Where is the summit?")
        return main
    }

    /**
     * Collects every QuestionSessions record for the user; the list is empty until the app writes
     * one.
     */
    private fun sessionOf(userId: Long) = records("QuestionSessions").filter { it["UserID"].asLong == userId }

    @Test
    fun answeredQuizIsSubmittedOnceAndShowsItsSummary() {
        val main = beginQuiz("ben@example.com", "secret2")
        tap(main, "Lisbon")
        tap(main, main.getString(R.string.assessment_action_button_next))
        awaitSeen(main, "Did you enjoy it?")
        tap(main, "Yes")
        tap(main, main.getString(R.string.assessment_action_button_submit))
        val summary = awaitSeen(main, main.getString(R.string.finish))
        assertTrue(summary.toString(), summary.contains("Keynote quiz"))
        tap(main, main.getString(R.string.finish))
        // Waits until exactly one session for the user exists and is marked submitted; a second
        // session would keep it waiting.
        ProgramRun.await { sessionOf(1002).singleOrNull()?.takeIf { it["Submitted"].asBoolean } }
        // single() fails if a second session has appeared since, so the quiz is shown to be
        // submitted only once.
        val answers = sessionOf(1002).single()["Answers"].asJsonObject
        assertEquals("[1821]", answers["1811"].toString())
        assertEquals("[1831]", answers["1812"].toString())
    }

    @Test
    fun questionLeftEmptyCannotBeSent() {
        val main = beginQuiz("clara@example.com", "secret3")
        // Before any answer is picked, the action button is not shown.
        assertFalse(main.findViewById<View>(R.id.action_button).isShown)
        // Taps the plain next label, which is not the action button's next text, and the quiz must
        // stay on the first question.
        tap(main, main.getString(R.string.next))
        val seen = awaitSeen(main, "Where is the summit?")
        assertFalse(seen.toString(), seen.contains("Did you enjoy it?"))
        // all() also holds when the user has no session at all, so both "no session" and "empty
        // answers" pass.
        assertTrue(sessionOf(1003).all { it["Answers"].asJsonObject.size() == 0 })
    }
}
