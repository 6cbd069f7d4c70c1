/*
 * Tests the schedule section's day pager. One test checks that sessions are grouped onto one page
 * per day. The other checks that the pages still include the last day when the event ends earlier
 * in the day than it starts. The companion holds helpers the other schedule tests share: online
 * gives the active network the internet capability, and schedule signs in and opens the section
 * once the opening keynote shows. texts collects the visible text of a view tree.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The schedule section: the event's sessions, one page a day. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun scheduleShowsTheSessionsGroupedByDay() {
        val main = schedule()
        // single fails unless the main activity holds exactly one ScheduleFragment.
        val schedule = main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
        // the event's three days, one page each; the first two pages are made
        assertEquals(3, main.findViewById<ViewPager>(R.id.days_pager).adapter!!.count)
        // The pages are sorted by their day, so index 0 is the first day whatever order the
        // fragment manager holds them in.
        val pages = schedule.childFragmentManager.fragments.filterIsInstance<SchedulePageFragment>().sortedBy { it.getDayDate() }
        // The first day has the keynote and the APIs talk but not the workshop.
        val today = texts(pages[0].view!!)
        assertTrue(today.toString(), today.containsAll(listOf("Opening keynote", "Designing APIs people like")))
        assertFalse(today.toString(), today.contains("Workshop: roadmaps"))
        // The second day has the workshop but not the keynote.
        val tomorrow = texts(pages[1].view!!)
        assertTrue(tomorrow.toString(), tomorrow.contains("Workshop: roadmaps"))
        assertFalse(tomorrow.toString(), tomorrow.contains("Opening keynote"))
    }

    /** An event ending earlier in the day than it began still has a page for its last day. */
    @Test
    fun lastDayIsShownWhenTheEventEndsEarlierInTheDayThanItStarts() {
        val store = ProgramRun.backend.store()
        val summit = synchronized(store) { store.arr("Seminars").map { it.asJsonObject }.first { it["SeminarID"].asLong == 501L } }
        // The summit's original end times are saved, to be put back in the finally block.
        val ends = listOf("EndDateTime", "EndDateTimeUTC").associateWith { summit[it].asString }
        // The end is the start plus two days less one second. A start at 10:00 on day one ends at
        // 09:59:59 on day three, which is under 48 hours but touches three dates.
        val end = LocalDateTime.parse(summit["StartDateTime"].asString).plusDays(2).minusSeconds(1)
        // Both the local and the UTC end are set to the same value, written without fractional
        // seconds.
        synchronized(store) { ends.keys.forEach { summit.addProperty(it, end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))) } }
        try {
            // Three pages are still expected, one for each date the event touches.
            assertEquals(3, schedule().findViewById<ViewPager>(R.id.days_pager).adapter!!.count)
        } finally {
            // The original end times are restored even if the assertion fails.
            synchronized(store) { ends.forEach { (key, value) -> summit.addProperty(key, value) } }
        }
    }

    /**
     * Views that are INVISIBLE or GONE are cut off together with their children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons are TextViews too, so their labels are collected.
        view is TextView -> listOf(view.text.toString())
        // Children are walked depth first in child order, so the texts come back in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {

        /** The device is online (a session opens, electives change only then). */
        fun online() {
            val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            // A new capabilities object has none; adding NET_CAPABILITY_INTERNET to the active
            // network makes the device count as online.
            shadowOf(net).setNetworkCapabilities(net.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        }

        /** The user signs in and opens the schedule, once it shows its first session. */
        fun schedule(email: String = "anna@example.com", password: String = "secret1"): MainDrawerActivity {
            signIn(email, password)
            // The opening keynote is awaited so the section has loaded its sessions before the
            // caller looks at it.
            return section("SCHEDULE_IPHONE").also { awaitSeen(it, "Opening keynote") }
        }
    }
}
