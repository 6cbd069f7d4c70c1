/*
 * Robolectric tests of the catalog's filter screen. Each test opens the catalog through
 * CollectionsTest.catalog and clicks the filter menu item. It then drives
 * CollectionsDetailFilterActivity and hands that screen's result back to the main screen by hand,
 * because the shadow activity only records the result. The first test checks that choosing a topic
 * narrows the list; the second checks that the chosen arrangement is still checked when the filter
 * opens again.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.widget.FilterSection
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Refining the catalog's activities: a topic chosen in the filter leaves the activities tagged with it. */
@RunWith(RobolectricTestRunner::class)
class CollectionsFilterTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun topicFilterKeepsTheActivitiesOnThatTopic() {
        val main = CollectionsTest.catalog()
        awaitSeen(main, "Writing a roadmap")
        // The menu item may not be laid out yet, so ProgramRun.await retries the lookup until it
        // returns a view.
        ProgramRun.await { main.findViewById<View>(R.id.filter_menu_item) }.performClick()
        val refine = opened(CollectionsDetailFilterActivity::class.java)
        awaitSeen(refine, "research")
        tap(refine, "research")
        // Waiting for the applied text makes sure the topic tap took effect before Apply is
        // tapped.
        awaitSeen(refine, refine.getString(R.string.filter_applied))
        tap(refine, refine.getString(R.string.apply))
        val result = shadowOf(refine)
        // Passes the filter's result code and intent to the catalog as if Android had returned
        // them from the started activity.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        // Waits first for the roadmap activity to leave, so the later check cannot pass on the
        // list from before the filter.
        ProgramRun.await { seen(main).takeIf { "Writing a roadmap" !in it } }
        val shown = awaitSeen(main, "Discovery interviews")
        assertFalse(shown.toString(), "Writing a roadmap" in shown)
    }

    @Test
    fun chosenArrangementIsCheckedWhenTheFilterReopens() {
        val main = CollectionsTest.catalog()
        awaitSeen(main, "Writing a roadmap")
        ProgramRun.await { main.findViewById<View>(R.id.filter_menu_item) }.performClick()
        val refine = opened(CollectionsDetailFilterActivity::class.java)
        tap(refine, refine.getString(R.string.by_type))
        tap(refine, refine.getString(R.string.apply))
        val result = shadowOf(refine)
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        // (the menu takes one tap a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        ProgramRun.await { main.findViewById<View>(R.id.filter_menu_item) }.performClick()
        val again = opened(CollectionsDetailFilterActivity::class.java)
        val arrange = again.findViewById<FilterSection>(R.id.filterSection_collection_filter_arrange)
        // The test expects the by-type choice tapped above to be the check box held at tag index 2
        // of the arrange section.
        assertTrue((arrange.getTagAt(2) as CheckBox).isChecked)
    }
}
