/*
 * Opens the comments of a feed post as the second user. It checks that a posted comment appears
 * and is stored, that a post with comments hides the empty placeholder, and that a comment's
 * location opens the map. commentsOf opens the feed, taps the post row's comments button, and
 * returns the activity with the single CommentsFragment's view. Each wait advances the looper by
 * one 16 ms frame and re-reads only visible texts, so the list's pending changes are drawn before
 * they are checked.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A post's comments, opened from its row in the feed. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun commentAppearsUnderThePost() {
        // The nanoTime suffix makes the text unique, so no comment already in the backend can
        // satisfy the wait.
        val text = "Thanks, found them " + System.nanoTime()
        val (main, comments) = commentsOf("Slides for my talk")
        comments.findViewById<EditText>(R.id.etFeedCommentInput).setText(text)
        comments.findViewById<View>(R.id.ibFeedCommentSend).performClick()
        ProgramRun.await { frame(); seen(main); texts(comments.findViewById(R.id.rvFeedCommentLiset)).takeIf { it.contains(text) } }
        // The last Posts record is taken as the new comment. It must carry the typed text and
        // ThreadID 5002, the thread of the post it was written under.
        val stored = records("Posts").last()
        assertEquals(text, stored["PostText"].asString)
        assertEquals(5002L, stored["ThreadID"].asLong)

    }

    @Test
    fun commentsOfAPostShowWithoutTheEmptyPlaceholder() {
        val (main, comments) = commentsOf("Doors open at 8:00")
        ProgramRun.await { frame(); seen(main); texts(comments.findViewById(R.id.rvFeedCommentLiset)).takeIf { it.contains("See you there!") } }
        // The placeholder is checked only after a comment is visible, so it cannot pass merely
        // because the list had not loaded yet.
        assertFalse(comments.findViewById<View>(R.id.evFeedCommentEmpty).isShown)
    }

    @Test
    fun aCommentsPlaceWestOfGreenwichOpensOnTheMap() {
        synchronized(ProgramRun.backend.store()) {
            // Post 5101 gets a latitude and a negative longitude; first throws if that post is
            // absent.
            val post = ProgramRun.backend.store().arr("Posts").first { it.asJsonObject["PostID"].asLong == 5101L }.asJsonObject
            post.addProperty("Latitude", 40.71)
            post.addProperty("Longitude", -74.0)
        }
        val (main, comments) = commentsOf("Doors open at 8:00")
        // The wait ends once the location view inside the comment list is shown, which shows the
        // coordinates were accepted.
        val place = ProgramRun.await {
            frame(); seen(main)
            comments.findViewById<RecyclerView>(R.id.rvFeedCommentLiset).findViewById<View>(R.id.mlv_comments_location)?.takeIf { it.isShown }
        }
        // its map picture takes the tap
        place.findViewById<View>(R.id.location_image).performClick()
        // Idles until an ExploreLocationMapFragment is among the activity's fragments.
        ProgramRun.await { ProgramRun.idle(); main.supportFragmentManager.fragments.firstOrNull { it is ExploreLocationMapFragment } }
    }

    /** Ben, signed in, opens the comments of the feed's post showing [post]: the feed and the comments' view. */
    private fun commentsOf(post: String): Pair<MainDrawerActivity, View> {
        signIn("ben@example.com", "secret2")
        val main = section("EVENT_FEED_IPHONE")
        awaitSeen(main, post)
        seen(main)
        row(main, post).findViewById<View>(R.id.comments_click).performClick()
        ProgramRun.idle()
        // single throws unless exactly one CommentsFragment exists, and requireView throws if it
        // has no view yet.
        return main to main.supportFragmentManager.fragments.filterIsInstance<CommentsFragment>().single().requireView()
    }

    /** Lets the screen draw a frame: a list takes its changes in on the next one. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** The feed's row of the post showing [text]. */
    private fun row(main: MainDrawerActivity, text: String): View {
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }
    }

    /**
     * Counts only shown TextViews, so hidden templates or placeholders never match a wait.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
