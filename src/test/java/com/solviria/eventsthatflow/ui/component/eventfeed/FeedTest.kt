/*
 * Drives the event-feed section of MainDrawerActivity under Robolectric. The tests edit the
 * backend's FeedThreads array under its lock to stage deleted, edited, empty and long feeds.
 * PeopleScreens helpers sign in, open the section and wait for given text. Calling
 * pause().resume() on the screen makes the feed refresh. Likes are checked on screen and in the
 * backend's LikeUserIDs for thread 5002. The paging tests rest on a page of 50 posts: a list
 * showing 50 items grows only after it is scrolled to its last row.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.eventfeed.adapter.FeedsAdapter
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The event feed section: the event's posts as the backend holds them. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun feedShowsTheEventsPostsAfterLogin() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        // awaitSeen returns the texts seen once the given one appears, so both posts must be on
        // the first screen together.
        val seen = awaitSeen(main, "Doors open at 8:00")
        assertTrue(seen.toString(), seen.any { it.contains("Slides for my talk") })
    }

    @Test
    fun likeTogglesAndItsCountFollows() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        awaitSeen(main, "Slides for my talk")
        likeOf(main, "Slides for my talk").performClick()
        awaitSeen(main, "Liked by Anna Berg")
        // After one tap, the backend lists exactly one liker, ID 1001, for thread 5002.
        assertEquals(listOf(1001L), likers(5002))

        // Two seconds of queued main-looper work run before the second tap, which must undo the
        // like.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        likeOf(main, "Slides for my talk").performClick()
        // The wait ends only once no visible line still reports the user's like.
        ProgramRun.await { seen(main).takeIf { s -> s.none { it.startsWith("Liked by Anna") } } }
        assertEquals(emptyList<Long>(), likers(5002))
    }

    @Test
    fun refreshAfterAPostIsDeletedAndAnotherEditedShowsTheEditedPost() {
        signIn("anna@example.com", "secret1")
        val screen = ProgramRun.open(MainDrawerActivity::class.java,
            MainDrawerActivity.getIntentOpenSection(RuntimeEnvironment.getApplication(), "EVENT_FEED_IPHONE"))
        val main = screen.get()
        awaitSeen(main, "Slides for my talk")
        val shown = (main.findViewById<RecyclerView>(R.id.recycler).adapter as FeedsAdapter).list.map { it.id }
        synchronized(ProgramRun.backend.store()) {
            val threads = ProgramRun.backend.store().arr("FeedThreads")
            threads.remove(threads.first { it.asJsonObject["ThreadID"].asLong == shown.first() })
            threads.first { it.asJsonObject["ThreadID"].asLong == shown.last() }.asJsonObject.addProperty("Description", "Edited by its author")
        }
        // Pausing and resuming the activity makes the feed reload from the backend.
        screen.pause().resume()
        awaitSeen(main, "Edited by its author")
        assertEquals(1, main.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun scrollingToTheFeedsEndShowsItsLastPosts() {
        // Ben's sixty posts and the event's two: a full page, then twelve more
        synchronized(ProgramRun.backend.store()) {
            val threads = ProgramRun.backend.store().arr("FeedThreads")
            // Each copy keeps the rest of thread 5002's fields and gets ThreadID 7001 to 7060 and
            // the description "Note 1" to "Note 60".
            val ben = threads.first { it.asJsonObject["ThreadID"].asLong == 5002L }.asJsonObject
            (1..60).forEach { i -> threads.add(ben.deepCopy().apply { addProperty("ThreadID", 7000 + i); addProperty("Description", "Note $i") }) }
        }
        signIn("anna@example.com", "secret1")
        val screen = ProgramRun.open(MainDrawerActivity::class.java,
            MainDrawerActivity.getIntentOpenSection(RuntimeEnvironment.getApplication(), "EVENT_FEED_IPHONE"))
        val main = screen.get()
        // The wait ends only when the adapter holds exactly 50 items, the first page.
        val list = ProgramRun.await { seen(main); main.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter?.itemCount == 50 } }
        // a refresh (its end seen by an edited post) reloads the one page shown, no more
        val first = (list.adapter as FeedsAdapter).list.first().id
        synchronized(ProgramRun.backend.store()) {
            ProgramRun.backend.store().arr("FeedThreads").first { it.asJsonObject["ThreadID"].asLong == first }.asJsonObject.addProperty("Description", "Edited by its author")
        }
        screen.pause().resume()
        awaitSeen(main, "Edited by its author")
        // Still 50 after the refresh: reloading the page shown does not also fetch the next one.
        assertEquals(50, list.adapter!!.itemCount)
        // Each pass that finds fewer than 62 items scrolls to row 49, the last of the first page,
        // and returns null so await keeps polling. 50 items plus the remaining 12 give 62.
        ProgramRun.await { seen(main); list.adapter!!.itemCount.takeIf { it == 62 } ?: null.also { list.scrollToPosition(49) } }
        // Idling again and re-reading the count checks that no further page or duplicate rows
        // arrive after the 62.
        ProgramRun.idle()
        assertEquals(62, list.adapter!!.itemCount)
    }

    @Test
    fun aFeedFirstFoundEmptyShowsThePostsARefreshBrings() {
        val threads = ProgramRun.backend.store().arr("FeedThreads")
        // Every thread is removed and kept in posts for later. toList copies the array first, so
        // removal does not happen while iterating the array itself.
        val posts = synchronized(ProgramRun.backend.store()) { threads.toList().onEach { threads.remove(it) } }
        signIn("anna@example.com", "secret1")
        val screen = ProgramRun.open(MainDrawerActivity::class.java,
            MainDrawerActivity.getIntentOpenSection(RuntimeEnvironment.getApplication(), "EVENT_FEED_IPHONE"))
        val main = screen.get()
        // The wait ends once the feed fragment's empty view is actually shown.
        val empty = ProgramRun.await { seen(main); screen(main, FeedsFragment::class.java).findViewById<View>(R.id.empty)?.takeIf { it.isShown } }
        // The posts go back and a refresh runs; the empty view must then be hidden.
        synchronized(ProgramRun.backend.store()) { posts.forEach { threads.add(it) } }
        screen.pause().resume()
        awaitSeen(main, "Slides for my talk")
        assertTrue(!empty.isShown)
    }

    /**
     * Reads the liker IDs from the backend record of the given thread; first throws if no record
     * has that ThreadID.
     */
    private fun likers(threadId: Long) = records("FeedThreads").first { it["ThreadID"].asLong == threadId }
        .getAsJsonArray("LikeUserIDs").map { it.asLong }

    /** The like button of the feed row that shows [text]. */
    private fun likeOf(main: MainDrawerActivity, text: String): View {
        seen(main)
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        // Only the RecyclerView's attached child rows are searched, so the post must be laid out
        // on screen; first throws otherwise.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> texts(row).any { it.contains(text) } }
            .findViewById(R.id.like_click)
    }

    /**
     * Collects the text of every TextView in the subtree, depth first, including hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
