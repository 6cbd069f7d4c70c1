/*
 * Opens the collections catalog through CollectionsTest, goes to an activity's details and starts
 * certifying it. The disclaimer fragment's accept button is awaited until enabled. The signature
 * fragment's ink view must have a laid-out height before a stroke scaled to its size is drawn.
 * Success is checked on screen and in the backend store, where user 1001's ActivityCertificates
 * must contain the key 2402.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Certifying an activity as done: the event's disclaimer is read and accepted, then the user signs. */
@RunWith(RobolectricTestRunner::class)
class CollectionCertifyTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun userAcceptsTheDisclaimerAndSigns() {
        val main = CollectionsTest.catalog()
        awaitSeen(main, "Writing a roadmap")
        // The details label is tapped once the activity's title shows in the catalog.
        tap(main, main.getString(R.string.details))
        awaitSeen(main, main.getString(R.string.collections_certify_complete))
        tap(main, main.getString(R.string.collections_certify_complete))
        // the disclaimer, read to its end, lets the user accept
        awaitSeen(main, "I confirm that I completed this activity myself.")
        val disclaimer = screen(main, CollectionCertifyDisclaimerFragment::class.java)
        val accept = disclaimer.findViewById<View>(R.id.button_collection_disclaimer_accept)
        // seen lays the window out on each try, and takeIf turns false into null so await waits
        // until accept is enabled.
        ProgramRun.await { seen(disclaimer); accept.isEnabled.takeIf { it } }
        tap(main, main.getString(R.string.accept))
        // the user signs with a stroke and applies
        val signature = screen(main, CollectionSignatureFragment::class.java)
        // Until laid out the pad's height is 0, and a stroke scaled to it would collapse to a
        // single point.
        val pad = ProgramRun.await { signature.findViewById<View>(R.id.inkView_collection_signature).takeIf { seen(signature); it.height > 0 } }
        val time = SystemClock.uptimeMillis()
        // Each point is the same fraction of width and height, a diagonal: on a 400×300 pad, 0.2
        // gives (80,60) and 0.8 gives (320,240), with events 20 ms apart from one downTime.
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.7f, MotionEvent.ACTION_UP to 0.8f).forEachIndexed { i, (action, at) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, pad.width * at, pad.height * at, 0))
        }
        tap(main, main.getString(R.string.apply))
        awaitSeen(main, main.getString(R.string.collections_signature_well_done_message))
        // back on the activity, it shows as certified; the stand-in keeps the signature
        awaitSeen(main, main.getString(R.string.collections_certified_complete))
        // The user's certificates object is deep-copied under the store's lock, and await waits
        // until it exists at all.
        val certificates = ProgramRun.await { synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().user(1001).getAsJsonObject("ActivityCertificates")?.deepCopy() } }
        // The certificates object is keyed by id as a string, and the certified activity's id is
        // 2402.
        assertTrue(certificates.toString(), certificates.has("2402"))
    }
}
