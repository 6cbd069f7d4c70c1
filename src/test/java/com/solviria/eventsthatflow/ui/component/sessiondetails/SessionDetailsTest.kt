/*
 * Opens a session's details from the schedule and checks that its title, room and speaker all
 * show. texts collects the visible text of the details fragment's own view tree, so text from
 * other fragments in main is left out.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session's details, opened from the schedule. */
@RunWith(RobolectricTestRunner::class)
class SessionDetailsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sessionDetailsShowTitleRoomAndSpeakers() {
        // the device is online (the schedule opens a session's details only then)
        ScheduleTest.online()
        val main = ScheduleTest.schedule()
        tap(main, "Opening keynote")
        // The details open as a fragment of main, and firstOrNull makes await wait until one is
        // attached.
        val details = ProgramRun.await {
            main.supportFragmentManager.fragments.filterIsInstance<SessionDetailFragment>().firstOrNull()
        }
        val shown = ProgramRun.await {
            seen(main)
            // The speaker's name is the last thing waited for, on the view of the details fragment
            // found above. Once it shows, the title and room are checked from the same snapshot.
            texts(details.view!!).takeIf { it.any { text -> text.contains("Clara Ruiz") } }
        }
        assertTrue(shown.toString(), shown.contains("Opening keynote"))
        assertTrue(shown.toString(), shown.any { it.contains("Auditorium") })
    }

    /**
     * The tree is walked depth first, and a hidden view ends its branch. A gone container yields
     * nothing, even though its TextViews still hold text.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
