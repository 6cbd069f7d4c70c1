/*
 * Drives the feedback survey through Robolectric as one user. It scrolls the materials list to the
 * survey, answers six questions of different kinds, checks the statistic shown after each choice
 * question, then submits and reads the stored session back. Taps on the paging buttons go through
 * tapLater, which moves the paused clock first. dragToTop builds a touch gesture by hand and feeds
 * it to a RecyclerView to reorder the sorting question. The last assertions compare the stored
 * answers and texts as JSON strings, so both order and formatting are checked.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Collections

/**
 * The summit feedback, opened from the materials section: a question of each further type (scale,
 * multiple choice, sorting, free text, word cloud, pictures) answered one after the other, each
 * picked answer followed by how all answered it, summed up and submitted.
 */
@RunWith(RobolectricTestRunner::class)
class AssessmentQuestionTypesTest {

    /**
     * Shuts the program run down after each test, so one test's screens and backend state do not
     * leak into the next.
     */
    @After
    fun end() = ProgramRun.end()

    /**
     * Walks the view tree depth-first, parent before children, and drops every view that is not
     * shown together with its whole subtree, so hidden rows and pages never match a search by
     * text.
     */
    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps [text] after a second on the page (the buttons take one tap a second). */
    private fun tapLater(main: MainDrawerActivity, text: String) {
        // Robolectric's clock does not move with wall time, so the second has to be added by hand
        // before each tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        tap(main, text)
    }

    private fun next(main: MainDrawerActivity) = tapLater(main, main.getString(R.string.assessment_action_button_next))

    /** Shows how all answered: each answer with its share, in the answers' order. */
    private fun assertStatistic(main: MainDrawerActivity, vararg rows: String) {
        // Collections.indexOfSubList needs the rows as one unbroken run in the visible texts, in
        // this order. For example, "Good", "100%" with another text between them would not match.
        try {
            ProgramRun.await { seen(main).takeIf { Collections.indexOfSubList(it, rows.toList()) >= 0 } }
        } catch (e: IllegalStateException) {
            // await signals a timeout with IllegalStateException. Turning it into an
            // AssertionError that lists what was on screen makes the failure read as a failed
            // check.
            throw AssertionError("no ${rows.toList()} on " + seen(main), e)
        }
    }

    /** The user holds the row showing [text] and drags it to the top of its list. */
    private fun dragToTop(main: MainDrawerActivity, text: String) {
        seen(main)
        // Takes the first shown TextView whose text equals text exactly, in tree order.
        val title = views(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == text }
        // Climbs from the title through its parents until it reaches the view whose parent is the
        // RecyclerView, which is the whole row item. It fails if the text is not inside a list.
        val row = generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }
        val list = row.parent as RecyclerView
        // The gesture keeps the row's horizontal centre and starts at its vertical centre.
        val x = row.left + row.width / 2f
        val top = row.top
        val from = top + row.height / 2f
        var y = from
        // Every event shares this down time, so the list takes them as one gesture.
        val down = SystemClock.uptimeMillis()
        // settle = true refreshes the screen and idles the looper after the event, so any drag
        // handling runs before the next event.
        fun touch(action: Int, settle: Boolean = true) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            if (!settle) return
            seen(main)
            ProgramRun.idle()
        }
        touch(MotionEvent.ACTION_DOWN)
        // The long click on the row comes between the down and the first move, so the row is held
        // when the moves start.
        row.performLongClick()
        touch(MotionEvent.ACTION_MOVE)
        // in eight steps until the held row's top meets the list's top; there the list would
        // scroll on while the row is held, so the user lets go at once
        for (step in 1..8) {
            // y moves up by top / 8 each step and reaches from - top at step 8, so the row's top
            // ends at the list's top. With top = 300 and height = 100, from is 350 and y runs
            // 312.5, 275, … down to 50.
            y = from - top * step / 8f
            // The last move does not settle, so no frame runs between it and the up.
            touch(MotionEvent.ACTION_MOVE, settle = step < 8)
        }
        touch(MotionEvent.ACTION_UP)
    }

    @Test
    fun eachQuestionTypeIsAnsweredShownInTheStatisticsAndSubmitted() {
        // Signs in as one user; the session lookup further down expects this account to be user
        // 1001.
        signIn("anna@example.com", "secret1")
        val main = section("MATERIALS_IPHONE")
        awaitSeen(main, "Keynote quiz")
        // the user scrolls to the end of the list
        ProgramRun.await {
            // Scrolls every shown list to its last item, or to position 0 when it has no adapter,
            // and retries until the survey's entry is on screen.
            views(main.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            seen(main).takeIf { "Your summit feedback" in it }
        }
        tap(main, "Your summit feedback")
        awaitSeen(main, "Six questions on your summit.")
        tap(main, main.getString(R.string.assessment_action_button_begin))

        awaitSeen(main, "How useful was the summit?")
        tap(main, "Good")
        next(main)
        // With one answer given, the chosen option shows 100% and every other option 0%.
        assertStatistic(main, "Poor", "0%", "Fair", "0%", "Good", "100%", "Excellent", "0%")
        next(main)

        awaitSeen(main, "Which talks did you attend?")
        tap(main, "Opening keynote")
        tap(main, "Pricing workshop")
        next(main)
        // For multiple choice, each picked option shows 100% on its own, so the shares do not add
        // up to 100%.
        assertStatistic(main, "Opening keynote", "100%", "Roadmap panel", "0%", "Pricing workshop", "100%")
        next(main)

        awaitSeen(main, "Rank the days' parts, best first")
        dragToTop(main, "Food")
        next(main)
        assertStatistic(main, "Talks", "100%", "Networking", "100%", "Food", "100%")
        next(main)

        awaitSeen(main, "What should we improve?")
        type(main, "More coffee breaks")
        // The free-text question shows no statistic, so one next goes straight to the following
        // question.
        next(main)

        awaitSeen(main, "The summit in a few words")
        type(main, "inspiring")
        tap(main, main.getString(R.string.add))
        type(main, "friendly")
        tap(main, main.getString(R.string.add))
        // The counter reads 2/3 after two words have been added.
        awaitSeen(main, "2/3")
        next(main)

        awaitSeen(main, "Which view did you like best?")
        tap(main, "Stage")
        // On the last question the button is submit. The first press shows the statistic and the
        // second moves on to the summary.
        tapLater(main, main.getString(R.string.assessment_action_button_submit))
        assertStatistic(main, "Harbour", "0%", "Stage", "100%")
        tapLater(main, main.getString(R.string.assessment_action_button_submit))

        // awaitSeen returns the texts on screen once the finish label shows; the summary must
        // repeat the free-text answer.
        val summary = awaitSeen(main, main.getString(R.string.finish))
        assertTrue(summary.toString(), summary.contains("More coffee breaks"))
        tapLater(main, main.getString(R.string.finish))
        val session = ProgramRun.await {
            // singleOrNull returns null both when there is no submitted session and when there is
            // more than one, so await keeps waiting in either case.
            records("QuestionSessions").singleOrNull { it["UserID"].asLong == 1001L && it["Submitted"].asBoolean }
        }
        val answers = session["Answers"].asJsonObject
        assertEquals("[1873]", answers["1861"].toString())
        assertEquals("[1875,1877]", answers["1862"].toString())
        // The sorting answer is an ordered array, so the order left by the drag is part of what is
        // checked.
        assertEquals("[1883,1881,1882]", answers["1863"].toString())
        assertEquals("[1884]", answers["1864"].toString())
        assertEquals("[1885]", answers["1865"].toString())
        assertEquals("[1892]", answers["1866"].toString())
        val texts = session["AnswerTexts"].asJsonObject
        assertEquals("[\"More coffee breaks\"]", texts["1864"].toString())
        // The word-cloud words are stored as one string joined by "|&|", in the order they were
        // added.
        assertEquals("[\"inspiring|&|friendly\"]", texts["1865"].toString())
    }
}
