package com.solviria.eventsthatflow.ui.component.collections

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Refining the catalog's activities: a topic chosen in the filter leaves the activities tagged with it. */
@RunWith(RobolectricTestRunner::class)
class CollectionsFilterTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun topicFilterKeepsTheActivitiesOnThatTopic() {
        val main = CollectionsTest.catalog()
        awaitSeen(main, "Writing a roadmap")
        ProgramRun.await { main.findViewById<View>(R.id.filter_menu_item) }.performClick()
        val refine = opened(CollectionsDetailFilterActivity::class.java)
        awaitSeen(refine, "research")
        tap(refine, "research")
        awaitSeen(refine, refine.getString(R.string.filter_applied))
        tap(refine, refine.getString(R.string.apply))
        val result = shadowOf(refine)
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        ProgramRun.await { seen(main).takeIf { "Writing a roadmap" !in it } }
        val shown = awaitSeen(main, "Discovery interviews")
        assertFalse(shown.toString(), "Writing a roadmap" in shown)
    }
}
