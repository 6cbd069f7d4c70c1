/*
 * Checks the feed's refine filter end to end. The toolbar's refine button starts a new activity,
 * taken with ProgramRun.next, where "My connections" is tapped and confirmed. Robolectric does not
 * pass activity results between activities by itself, so the refine screen's result code and
 * intent are handed to the feed activity through receiveResult. After that, the feed must show the
 * connection's post and no longer the other one.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.refine

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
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
        val refine = ProgramRun.next().get()
        awaitSeen(refine, "My connections")
        tap(refine, "My connections")
        ok(refine)
        val result = shadowOf(refine)
        // Without this hand-off the feed never receives the chosen filter and keeps showing its
        // unfiltered posts.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        val seen = awaitSeen(main, "Slides for my talk")
        assertFalse(seen.toString(), seen.any { it.contains("Doors open at 8:00") })
    }
}
