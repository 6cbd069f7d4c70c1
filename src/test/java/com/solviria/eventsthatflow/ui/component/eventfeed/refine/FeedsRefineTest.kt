/*
 * Opens the feed's refine screen from the toolbar and picks "My connections". The refine screen's
 * result code and intent are handed to the main activity through receiveResult. One test checks
 * that the feed keeps only connections' posts. The other adds 100 posts by a connection after the
 * feed reached its end, then checks that the filtered feed arrives as a page of 50 and loads the
 * next page when scrolled. Backend edits go through the store's lock.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.refine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed's refine screen: "My connections" keeps the posts of the user's connections. */
@RunWith(RobolectricTestRunner::class)
class FeedsRefineTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun myConnectionsNarrowsTheFeed() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        awaitSeen(main, "Doors open at 8:00")
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        // The screen the toolbar tap started is taken as the refine screen.
        val refine = ProgramRun.next().get()
        awaitSeen(refine, "My connections")
        tap(refine, "My connections")
        ok(refine)
        val result = shadowOf(refine)
        // Delivers what the refine screen set as its result, with its own intent as the request,
        // since the main activity has not received it otherwise.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        val seen = awaitSeen(main, "Slides for my talk")
        // The post that is not a connection's must be missing from the narrowed feed.
        assertFalse(seen.toString(), seen.any { it.contains("Doors open at 8:00") })
    }

    @Test
    fun filterThatFindsMoreThanAPageLoadsTheNextPageOnScroll() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        // the feed's two posts: its end is reached
        awaitSeen(main, "Doors open at 8:00")
        // meanwhile Ben, a connection of Anna, posts a hundred times
        synchronized(ProgramRun.backend.store()) {
            val threads = ProgramRun.backend.store().arr("FeedThreads")
            // The copies of thread 5002 get ThreadID 7001 to 7100. They are added after the
            // unfiltered feed has ended, so only the filtered load can bring them.
            val ben = threads.first { it.asJsonObject["ThreadID"].asLong == 5002L }.asJsonObject
            (1..100).forEach { i -> threads.add(ben.deepCopy().apply { addProperty("ThreadID", 7000 + i); addProperty("Description", "Note $i") }) }
        }
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val refine = ProgramRun.next().get()
        awaitSeen(refine, "My connections")
        tap(refine, "My connections")
        ok(refine)
        val result = shadowOf(refine)
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        // a full first page; scrolled to its end, the next one follows
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        ProgramRun.await { seen(main); list.adapter!!.itemCount.takeIf { it == 50 } }
        // While fewer than 100 items are shown, each pass scrolls to row 49, the end of the first
        // page, and returns null so polling continues. 50 plus a second page of 50 gives 100.
        ProgramRun.await { seen(main); list.adapter!!.itemCount.takeIf { it == 100 } ?: null.also { list.scrollToPosition(49) } }
    }
}
