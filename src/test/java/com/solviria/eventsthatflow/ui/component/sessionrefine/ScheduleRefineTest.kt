/*
 * Refines the schedule to one track on the refine screen and checks which sessions stay listed.
 * refineBy opens the screen, taps the track and confirms it. It then waits for the screen to
 * finish and relays its result to main, which is what makes the schedule apply the filter. Each
 * test first waits for a session to disappear, so its later checks run on the refined list rather
 * than the unrefined one.
 */
package com.solviria.eventsthatflow.ui.component.sessionrefine

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment
import com.solviria.eventsthatflow.ui.component.schedule.SchedulePageFragment
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule narrowed by its refine screen to the sessions of one track. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRefineTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun refineByTrackKeepsThatTracksSessions() {
        val main = ScheduleTest.schedule()
        // The Engineering session must be listed before refining, or its presence afterwards would
        // not show that the filter kept it.
        ChatScreens.awaitSeen(main, "Designing APIs people like")
        refineBy(main, "Engineering")
        // The keynote's disappearance marks that the refined list has replaced the full one.
        ProgramRun.await { seen(main).takeIf { !it.contains("Opening keynote") } }
        ChatScreens.awaitSeen(main, "Designing APIs people like")
        assertFalse(seen(main).contains("Opening keynote"))
    }

    /** A track's session that has no presenter stays in the schedule refined to that track. */
    @Test
    fun refineByTrackKeepsItsSessionsWithoutPresenter() {
        val main = ScheduleTest.schedule()
        refineBy(main, "Strategy")
        ProgramRun.await { seen(main).takeIf { !it.contains("Designing APIs people like") } }
        // single requires exactly one schedule fragment in main.
        val schedule = main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
        // The session without a presenter may sit on a different day page than the one shown, so
        // every page's own view is searched until one lists it.
        ProgramRun.await { schedule.childFragmentManager.fragments.filterIsInstance<SchedulePageFragment>()
            .firstOrNull { page -> page.view?.let { "Workshop: roadmaps" in seen(it) } == true } }
    }

    /** Refines [main]'s schedule to [track] on the refine screen, as the user does. */
    private fun refineBy(main: MainDrawerActivity, track: String) {
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val refine = ProgramRun.next().get()
        awaitSeen(refine, track)
        tap(refine, track)
        ok(refine)
        // The result is read only after the refine screen is finishing, since it sets its result
        // before finish.
        ProgramRun.await { true.takeIf { refine.isFinishing } }
        val result = shadowOf(refine)
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
    }
}
