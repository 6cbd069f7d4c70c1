/*
 * Follows a session's room to the venue map. The schedule is opened while online, a session is
 * tapped, and the test waits until the SessionDetailFragment's room view is shown. Clicking that
 * view's parent starts EventLocationActivity, which is obtained through opened. The test then
 * waits for the room name and the map drawable, compares the map's aspect ratio and saves a
 * screenshot with ProgramRun.png.
 */
package com.solviria.eventsthatflow.ui.component.eventlocation

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleTest
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.senab.photoview.PhotoView

/** A session's room, tapped on its details, opens the room's place on the venue map. */
@RunWith(RobolectricTestRunner::class)
class EventLocationTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sessionRoomOpensTheVenueMapItLiesOn() {
        // the device is online (the schedule opens a session's details only then)
        ScheduleTest.online()
        val main = ScheduleTest.schedule()
        tap(main, "Opening keynote")
        // await returns only once the fragment exists, has a view and its room view is shown, so
        // the click below never lands on a view that is not there yet.
        val room = ProgramRun.await {
            main.supportFragmentManager.fragments.filterIsInstance<SessionDetailFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.room_location_view)?.takeIf { it.isShown }
        }
        (room.parent as View).performClick()

        val location = opened(EventLocationActivity::class.java)
        awaitSeen(location, "Auditorium")
        // the ground floor's map, as the stand-in serves it (80 x 60)
        val map = ProgramRun.await { location.findViewById<PhotoView>(R.id.content).drawable }
        // 80 / 60 is about 1.333; with the 0.05 tolerance, ratios from about 1.283 to 1.383 pass,
        // so a square or portrait image fails.
        assertEquals(80f / 60f, map.intrinsicWidth.toFloat() / map.intrinsicHeight, 0.05f)
        ProgramRun.png(location, "event-location")
    }
}
