/*
 * Opens the schedule online, searches for a word of a session's name and taps the row found, which
 * must open that session's details. rows() and hasText() pick the list's rows out from its other
 * children, keeping those that can be clicked or hold text.
 */
package com.solviria.eventsthatflow.ui.common.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleTest
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The schedule's search: what is typed finds the event's sessions, and a session found opens. */
@RunWith(RobolectricTestRunner::class)
class ScheduleSearchTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sessionFoundBySearchOpensItsDetails() {
        // the device is online: a session opens from the search only then
        ScheduleTest.online()
        val main = ScheduleTest.schedule()
        main.findViewById<View>(R.id.tv_toolbar_search).performClick()
        ProgramRun.idle()
        // the words of a session's name find it among the event's sessions
        ProgramRun.await { main.findViewById<EditText>(R.id.et_search) }.setText("roadmaps")
        // The one-result heading marks the search as done before its rows are read.
        awaitSeen(main, main.getString(R.string.base_search_result, "1"))
        val list = screen(main, BaseSearchFragment::class.java).findViewById<ViewGroup>(R.id.list)
        // Rows are re-read on each try, since the list may still be binding when the heading
        // shows.
        val row = ProgramRun.await { seen(main); rows(list).firstOrNull { "Workshop: roadmaps" in seen(it) } }
        row.performClick()
        // The details are looked for as a fragment of the same main screen; the block below yields
        // null until they show the session's name.
        val details = screen(main, SessionDetailFragment::class.java)
        ProgramRun.await { seen(details).takeIf { "Workshop: roadmaps" in it } }
    }

    /**
     * A child counts as a row when it can be clicked or has a TextView anywhere inside it;
     * children with neither are dropped.
     */
    private fun rows(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isClickable || hasText(it) }

    /**
     * Recursive: true for a TextView itself or for a ViewGroup holding one at any depth; whether
     * the view is shown is not checked.
     */
    private fun hasText(view: View): Boolean = view is TextView || (view is ViewGroup && (0 until view.childCount).any { hasText(view.getChildAt(it)) })
}
