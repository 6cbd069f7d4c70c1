/*
 * Switches location off on the LocationManager's shadow, then opens the location screen from the
 * post composer. It checks that the screen says location is not active and that answering yes
 * starts the system's location source settings for a result.
 */
package com.solviria.eventsthatflow.ui.common

import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The location screen, opened from the feed's composer, while the device's location is off. */
@RunWith(RobolectricTestRunner::class)
class ShareLocationTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun withTheDevicesLocationOffTheScreenOffersItsSettings() {
        // Set before the composer opens, so the location screen finds location off from its first
        // check.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val (_, create) = CreateFeedPostTest.openComposer()
        create.findViewById<View>(R.id.ib_create_feed_location).performClick()

        val share = opened(ShareLocationActivity::class.java)
        awaitSeen(share, share.getString(R.string.location_not_active))
        tap(share, share.getString(R.string.yes))
        // The settings must be started for a result; had nothing been started, the null would fail
        // the test at this line.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(share).nextStartedActivityForResult.intent.action)
    }
}
