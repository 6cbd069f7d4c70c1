/*
 * Runs the full app under Robolectric, logged in on the main drawer screen. The test adds another
 * user's post to the backend's store and writes the event's realtime node at "sync/501/feed". It
 * then expects a count of "1" on the menu's "Live feed" row, and expects that count to be gone
 * after the feed has been opened. Waits go through `await`, which advances the main looper by 50
 * ms on each poll. The row and badge are found by walking the view tree, not by view ids.
 */
package com.solviria.eventsthatflow.firebase

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.widget.NavDrawerItemView
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A post by someone else reaches the event while anna has the app open: the event's realtime node
 * tells the app, which asks the backend how many posts are new and shows it on the menu's live
 * feed; opening the feed shows the post and clears the count.
 */
@RunWith(RobolectricTestRunner::class)
class EventFeedSyncTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun anotherUsersNewPostIsCountedOnTheLiveFeedUntilItIsOpened() {
        // the first login goes through the onboarding, at whose end the app starts listening to
        // the event's feed node
        val main = ProgramRun.logIn("anna@example.com", "secret1").get() as MainDrawerActivity
        // Waits until the main screen shows the event's name, so the app is ready before the post
        // is made.
        await { seen(main).takeIf { s -> s.any { it.contains("Product Summit") } } }

        // ben posts: the backend keeps the thread and marks the event's feed node with its author
        // and time (a little ahead of the app's last look at the feed)
        val posted = DateTime.now(DateTimeZone.UTC).plusSeconds(2)
        // The store is locked while it is changed, because the backend reads it from its own
        // threads while the app is running.
        synchronized(ProgramRun.backend.store()) {
            // The thread belongs to seminar 501 and was started by user 1002 (not the logged-in
            // user), with no category and no likes.
            ProgramRun.backend.store().arr("FeedThreads").add(JsonObject().apply {
                addProperty("ThreadID", 5901L)
                addProperty("SeminarID", 501L)
                add("ActivityFeedCategoryID", null)
                addProperty("StartedByUserID", 1002L)
                addProperty("StartedDate", posted.toString())
                addProperty("Name", "")
                addProperty("Description", "Coffee is served in the lobby.")
                addProperty("IsTop", false)
                add("LikeUserIDs", JsonArray())
            })
        }
        // The node's value carries the author id and the same timestamp as the stored thread.
        FirebaseHelper.database.getReference("sync/501/feed").setValue(mapOf(
            "startedbyuserid" to 1002L, "modifieddate" to posted.toString()))

        // the toolbar's menu button opens the menu, on its event tab
        main.openMenuDrawer(false)
        val eventTab = main.getString(R.string.menu_tab_event)
        awaitSeen(main, eventTab)
        tap(main, eventTab)
        // Only one new post exists, so the count must read "1". `await` keeps retrying while no
        // badge is showing yet.
        assertEquals("1", await { badge(main)?.text?.toString() })

        // Opening the live feed is what clears the count.
        tap(main, "Live feed")
        await { seen(main).takeIf { s -> s.any { it.contains("Coffee is served in the lobby.") } } }
        // back in the menu, the live feed has no count any more
        main.openMenuDrawer(false)
        // The menu has to show the "Live feed" row again before a missing badge means anything.
        // Otherwise the row could just be hidden.
        await { rows(main.window.decorView).any { it.isShown && "Live feed" in texts(it) }.takeIf { it && badge(main) == null } }
    }

    /** Waits for [value], letting the screens' delayed steps (drawer, section changes) run meanwhile. */
    private fun <T> await(value: () -> T?): T = ProgramRun.await {
        // Advances the main looper's clock by 50 ms before each check, so delayed posts such as
        // drawer animations get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }

    /** The count on the menu's live feed row, if one shows. */
    private fun badge(main: MainDrawerActivity): TextView? {
        seen(main)
        // Picks the rows whose texts include "Live feed" and returns the first badge that is
        // shown. It returns null when no row has a visible badge.
        return rows(main.window.decorView).filter { row -> texts(row).contains("Live feed") }
            .map { it.findViewById<TextView>(R.id.badge) }.firstOrNull { it.isShown }
    }

    /**
     * Walks the view tree depth-first and returns every `NavDrawerItemView` in it. It does not
     * look inside an item.
     */
    private fun rows(view: View): List<NavDrawerItemView> = when (view) {
        is NavDrawerItemView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the text of every `TextView` below the view, which includes subclasses such as
     * buttons.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
