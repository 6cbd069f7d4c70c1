/*
 * Opens a podcast from the materials list, lets its episode play to the end by stepping the main
 * looper, then leaves the player and checks the saved listening progress in the backend store. The
 * player screen comes from the tap on the list, and its ExoPlayer's state is polled after each
 * frame.
 */
package com.solviria.eventsthatflow.ui.component.material.podcast

import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.Player
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.scrollToSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A podcast from the materials list: its episode plays, and how far the user listened is kept. */
@RunWith(RobolectricTestRunner::class)
class PodcastTest {

    /**
     * Ends the program run after the test.
     */
    @After
    fun end() = ProgramRun.end()

    @Test
    fun podcastPlaysAndKeepsHowFarItWasHeard() {
        signIn("anna@example.com", "secret1")
        val materials = section("MATERIALS_IPHONE")
        scrollToSeen(materials, "Summit podcast")
        tap(materials, "Summit podcast")
        val player = opened(PodcastActivity::class.java) as PodcastActivity
        awaitSeen(player, "Summit podcast")
        // the episode (3 s) plays to its end; the player starts a second after it opens
        ProgramRun.await {
            // Each try moves the main looper on by one 16 ms frame until the player reports that
            // it has ended.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            true.takeIf { player.exoPlayer?.playbackState == Player.STATE_ENDED }
        }
        // After the end, the play button shows again.
        assertTrue(player.findViewById<View>(R.id.exo_play).isShown)
        // leaving the player keeps how far the episode was heard: all of it
        player.onBackPressed()
        // Reads the user's podcast progress under the store's lock; singleOrNull keeps waiting
        // while there is no entry and also when there is more than one.
        val heard = ProgramRun.await { synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().user(1001).getAsJsonObject("PodcastProgress")?.entrySet()?.singleOrNull() } }
        // The one entry's key is "2500/2501" and its value 1.0, compared exactly, meaning the
        // episode was heard to the end.
        assertEquals("2500/2501", heard.key)
        assertEquals(1.0, heard.value.asDouble, 0.0)
    }
}
