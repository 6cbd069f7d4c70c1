/*
 * Exercises liking a feed post both online and offline. Each test signs in, opens the feed section
 * and finds the known post's row through row, which scans only the recycler's attached children
 * for the post's text. The online test clicks like, waits for the backend thread record to list a
 * liker, then opens the liked-by list fragment. The offline test switches the network off through
 * SyncJobsTest's shadow and checks that the like shows at once and is held as enqueued WorkManager
 * work. It then turns the network back on and waits for the backend to record the like.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.widget.ImageView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.solviria.eventsthatflow.sync_data.works.FeedLikePostSyncWork
import com.solviria.eventsthatflow.sync_data.SyncJobsTest
import org.robolectric.RobolectricTestRunner

/** Liking a post in the feed, then opening who liked it. */
@RunWith(RobolectricTestRunner::class)
class FeedLikesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun likedPostListsWhoLikedIt() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        awaitSeen(main, "Slides for my talk")
        row(main).findViewById<View>(R.id.like_click).performClick()
        // The like reaches the backend asynchronously, so the record is polled until LikeUserIDs
        // is non-empty before its single entry is checked.
        ProgramRun.await { records("FeedThreads").single { it["ThreadID"].asLong == 5002L }["LikeUserIDs"].asJsonArray.takeIf { it.size() > 0 } }
        assertEquals(1001L, records("FeedThreads").single { it["ThreadID"].asLong == 5002L }["LikeUserIDs"].asJsonArray.single().asLong)
        // row(main) is looked up on every try, so a row view the recycler rebinds after the like
        // is still found.
        val likedBy = ProgramRun.await { row(main).findViewById<View>(R.id.text_liked_by).takeIf { it.isShown && seen(it).any { t -> "Anna Berg" in t } } }
        likedBy.performClick()
        val list = ProgramRun.await {
            seen(main)
            main.supportFragmentManager.fragments.filterIsInstance<PeopleLikedListFragment>().firstOrNull()?.view
                ?.takeIf { seen(it).any { t -> "Anna Berg" in t } }
        }
        // Exactly one person liked the post, so the list fragment's recycler holds one row.
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [SyncJobsTest.ResolvingNetwork::class])
    fun aLikeGivenOfflineIsSentWhenTheNetworkReturns() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        awaitSeen(main, "Slides for my talk")
        SyncJobsTest.network(false)
        row(main).findViewById<View>(R.id.like_click).performClick()
        // The liked icon must show straight away, while offline, so the UI does not wait for the
        // send.
        assertEquals(R.drawable.ic_liked, shadowOf(row(main).findViewById<ImageView>(R.id.btn_like).drawable).createdFromResId)
        // the like waits in WorkManager's queue for a network
        val queued = ProgramRun.await { WorkManager.getInstance(main).getWorkInfosByTag(FeedLikePostSyncWork::class.java.name).get().singleOrNull() }
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // Nothing has reached the backend while the network is off.
        assertEquals(0, likers().size())

        SyncJobsTest.network(true)
        // Once the network returns, the queued work must deliver the like, with 1001 as the only
        // liker.
        assertEquals(1001L, ProgramRun.await { likers().takeIf { it.size() > 0 } }.single().asLong)
    }

    /**
     * Reads thread 5002's LikeUserIDs fresh on each call, so polling sees the store as it changes.
     */
    private fun likers() = records("FeedThreads").single { it["ThreadID"].asLong == 5002L }["LikeUserIDs"].asJsonArray

    /** The feed's row of Ben's post. */
    private fun row(main: MainDrawerActivity): View {
        val list = main.findViewById<RecyclerView>(R.id.recycler)
        // Only attached children are searched, so the post must be on screen; first throws if no
        // row shows its text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { seen(it).any { t -> "Slides for my talk" in t } }
    }
}
