/*
 * Robolectric tests of the customer attendance section for an event admin. attendanceOfBarbara
 * signs in and opens the section, chooses Barbara Liskov in a selector activity and hands its
 * result back by hand. It returns the main screen and the add screen. One test marks her attending
 * and waits for the store to record it under event key 501. Another goes offline before
 * confirming, expects the no-connection message instead of the added message, then comes back
 * online and taps try again. A third searches for Grace and checks the attendance labels in the
 * result.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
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
import org.robolectric.shadows.ShadowNetworkInfo

/** An admin marks a customer as attending the event from the customers' attendance section. */
@RunWith(RobolectricTestRunner::class)
class CustomerAttendanceTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun customerChosenAndMarkedAttendingIsRecorded() {
        val (_, add) = attendanceOfBarbara()
        add.findViewById<View>(R.id.fl_attending).performClick()
        add.findViewById<View>(R.id.bt_ok_button).performClick()
        // ?. leaves null while Customer 2103 has no entry for event 501, so this waits until the
        // choice is stored.
        ProgramRun.await { records("Customers").single { it["CustomerID"].asLong == 2103L }["Attendance"].asJsonObject["501"]?.asString }
        // The record is read again and its value must be Attending. single throws unless exactly
        // one customer has id 2103.
        assertEquals("Attending", records("Customers").single { it["CustomerID"].asLong == 2103L }["Attendance"].asJsonObject["501"].asString)
    }

    @Test
    fun offlineTheChoiceIsNotShownAsAddedAndTryAgainSendsIt() {
        val (main, add) = attendanceOfBarbara()
        add.findViewById<View>(R.id.fl_not_attending).performClick()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Keeps the current network info so that it can be restored after the offline part.
        val online = manager.activeNetworkInfo
        val net = shadowOf(manager)
        // Makes the active network a disconnected Wi-Fi one, so OK is pressed while the device
        // looks offline.
        net.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        add.findViewById<View>(R.id.bt_ok_button).performClick()
        awaitSeen(main, main.getString(R.string.no_internet_connection))
        // While offline, no message may report Barbara as added.
        assertFalse(seen(main).toString(), seen(main).any { it.contains("Barbara Liskov has been added") })

        // The original network is restored before try again, so the resend can reach the store.
        // The stored value must be NotAttending, the choice made before going offline.
        net.setActiveNetworkInfo(online)
        tap(main, main.getString(R.string.try_again))
        ProgramRun.await { records("Customers").single { it["CustomerID"].asLong == 2103L }["Attendance"].asJsonObject["501"]?.asString?.takeIf { it == "NotAttending" } }
        awaitSeen(main, "Barbara Liskov has been added")
    }

    /** The admin's attendance section, Barbara Liskov chosen to be added: the main screen and the add screen. */
    private fun attendanceOfBarbara(): Pair<MainDrawerActivity, View> {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS_ATTENDANCE")
        awaitSeen(main, "Grace Hopper")
        screen(main, CustomerAttendanceFragment::class.java).findViewById<View>(R.id.add_menu_item).performClick()
        // ProgramRun.next gives the selector screen that the add button started.
        val selector = ProgramRun.next().get()
        awaitSeen(selector, "Barbara Liskov")
        tap(selector, "Barbara Liskov")
        ok(selector)
        // true.takeIf stays null until the selector is finishing, so its result is read only after
        // it is set.
        ProgramRun.await { true.takeIf { selector.isFinishing } }
        val result = shadowOf(selector)
        // Robolectric does not deliver the selector's result, so it is handed to main, which then
        // shows the add screen.
        shadowOf(main).receiveResult(selector.intent, result.resultCode, result.resultIntent)
        return main to screen(main, AddCustomerAttendanceFragment::class.java)
    }

    @Test
    fun aCustomerFoundBySearchShowsTheirAttendance() {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS_ATTENDANCE")
        awaitSeen(main, "Grace Hopper")
        screen(main, CustomerAttendanceFragment::class.java).findViewById<View>(R.id.tv_toolbar_search).performClick()
        // Waits until the search field exists after the search button is tapped, then types Grace.
        ProgramRun.await { main.findViewById<EditText>(R.id.et_search) }.setText("Grace")
        val search = screen(main, BaseSearchFragment::class.java)
        // The result is read once it shows the attending label. It must also show the speaker
        // label and must not show the manually added label.
        val shown = ProgramRun.await { seen(search).takeIf { main.getString(R.string.attending) in it } }
        assertTrue(shown.toString(), main.getString(R.string.event_speaker) in shown)
        assertFalse(shown.toString(), main.getString(R.string.manually_added) in shown)
    }
}
