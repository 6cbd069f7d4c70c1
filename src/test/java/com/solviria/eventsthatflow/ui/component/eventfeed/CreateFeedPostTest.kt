/*
 * Drives the post composer end to end under Robolectric. openComposer signs in, opens the feed
 * section, waits for a known post and clicks the add button, then returns both the feed activity
 * and the composer that click started. One test types text and sends it, then checks the stored
 * thread record, hands the composer's result to the feed and checks that the new text is listed
 * above an existing post. The other test checks that whitespace-only text leaves the send button
 * disabled and stores nothing.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.app.Activity
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new post from the feed's add button: the composer, then the feed as it comes back. */
@RunWith(RobolectricTestRunner::class)
class CreateFeedPostTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun textPostIsStoredAndShowsAtTheTopOfTheFeed() {
        val (main, create) = openComposer()
        type(create, "Coffee at the river terrace")
        ok(create)
        // The composer closing itself is the sign that the post was accepted, so the stored record
        // is read only after this.
        ProgramRun.await { create.isFinishing.takeIf { it } }
        val stored = records("FeedThreads").last()
        assertEquals("Coffee at the river terrace", stored["Name"].asString)
        assertEquals(1001L, stored["StartedByUserID"].asLong)
        val result = shadowOf(create)
        // Robolectric does not pass one activity's result to another on its own, so the composer's
        // result is forwarded here as the feed would receive it.
        shadowOf(main).receiveResult(create.intent, result.resultCode, result.resultIntent)
        val seen = awaitSeen(main, "Coffee at the river terrace")
        // seen lists the visible texts in screen order, so a smaller index means the text is shown
        // higher in the feed.
        assertTrue(seen.toString(), seen.indexOf("Coffee at the river terrace") < seen.indexOfFirst { it.contains("Slides for my talk") })
    }

    @Test
    fun blankPostCannotBeSent() {
        val (_, create) = openComposer()
        // The count is taken before typing, so the final check catches any thread record the
        // failed send might have added.
        val threads = records("FeedThreads").size
        type(create, "   ")
        assertFalse(create.findViewById<View>(R.id.bt_ok_button).isEnabled)
        ok(create)
        ProgramRun.idle()
        // Pending work has run, and the composer must still be open because the click had no
        // effect.
        assertFalse(create.isFinishing)
        assertEquals(threads, records("FeedThreads").size)
    }

    companion object {

        /** Anna opens the post composer from the feed's add button: the feed and the composer. */
        fun openComposer(): Pair<MainDrawerActivity, Activity> {
            signIn("anna@example.com", "secret1")
            val main = section("EVENT_FEED_IPHONE")
            awaitSeen(main, "Slides for my talk")
            main.findViewById<View>(R.id.add_menu_item).performClick()
            // ProgramRun.next yields the activity the click started, which is the composer.
            return main to ProgramRun.next().get()
        }
    }
}
