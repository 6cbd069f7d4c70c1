/*
 * Plays an interactive video from the materials list to its end under Robolectric, then checks
 * that the watched share is saved in the backend store. The screen's own timer keeps the main
 * looper busy, so the test steps the clock and the looper by hand under a wall-clock deadline.
 * Leaving the screen triggers the save, which the test polls for.
 */
package com.solviria.eventsthatflow.ui.component.material.interactivevideo

import android.os.Looper
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.scrollToSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** An interactive video from the materials list: it plays, and how far it was watched is kept. */
@RunWith(RobolectricTestRunner::class)
class InteractiveVideoTest {

    /**
     * Ends the program run after the test.
     */
    @After
    fun end() = ProgramRun.end()

    @Test
    fun videoPlaysAndKeepsHowFarItWasWatched() {
        signIn("anna@example.com", "secret1")
        val materials = section("MATERIALS_IPHONE")
        scrollToSeen(materials, "Welcome tour")
        tap(materials, "Welcome tour")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes and returns one started intent per call and null when none
        // remain. The sequence skips any other activities until it finds the video screen's
        // intent.
        val intent = ProgramRun.await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == InteractiveVideoActivity::class.java.name } }
        // Starts the video screen with that intent; the returned handle gives the activity and
        // drives its lifecycle.
        val screen = ProgramRun.open(InteractiveVideoActivity::class.java, intent)
        val view = screen.get().findViewById<PlayerView>(R.id.videoPlayer)
        // the video (2 s) plays to its end; the player starts a second after it opens. While it
        // plays, the screen's timer posts itself again at once, so the main looper never idles:
        // time moves on by frames and the messages run one by one.
        val looper = shadowOf(Looper.getMainLooper())
        // The deadline uses wall time because the emulated clock is moved by hand inside the loop.
        val end = System.currentTimeMillis() + 15_000
        while (view.player?.playbackState != Player.STATE_ENDED) {
            check(System.currentTimeMillis() < end) { "the video did not play to its end" }
            // Each pass moves the clock one 16 ms frame and runs at most 100 queued messages, so
            // the self-posting timer cannot hold the loop forever.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            repeat(100) { looper.runOneTask() }
            // The short real sleep leaves time to the player's own threads, which do not move with
            // the emulated clock.
            Thread.sleep(5)
        }
        // Once playback has ended, the rest of the queue is run out.
        looper.idle()
        // leaving the video keeps how far it was watched: all of it
        screen.get().onBackPressed()
        // The screen is paused after the back press so its lifecycle reaches the point where
        // progress is written.
        screen.pause()
        // The store is read under its own lock, the same one other code writing to it holds; the
        // progress entry is awaited until it appears.
        val watched = ProgramRun.await { synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().user(1001).getAsJsonObject("VideoProgress")?.get("2561") } }
        // A share of 1.0, compared exactly, means the whole video was watched.
        assertEquals(1.0, watched.asDouble, 0.0)
    }
}
