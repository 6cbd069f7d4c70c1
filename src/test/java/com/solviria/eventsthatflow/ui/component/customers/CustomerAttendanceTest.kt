package com.solviria.eventsthatflow.ui.component.customers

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An admin marks a customer as attending the event from the customers' attendance section. */
@RunWith(RobolectricTestRunner::class)
class CustomerAttendanceTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun customerChosenAndMarkedAttendingIsRecorded() {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS_ATTENDANCE")
        awaitSeen(main, "Grace Hopper")
        screen(main, CustomerAttendanceFragment::class.java).findViewById<View>(R.id.add_menu_item).performClick()
        val selector = ProgramRun.next().get()
        awaitSeen(selector, "Barbara Liskov")
        tap(selector, "Barbara Liskov")
        ok(selector)
        ProgramRun.await { true.takeIf { selector.isFinishing } }
        val result = shadowOf(selector)
        shadowOf(main).receiveResult(selector.intent, result.resultCode, result.resultIntent)

        val add = screen(main, AddCustomerAttendanceFragment::class.java)
        add.findViewById<View>(R.id.fl_attending).performClick()
        add.findViewById<View>(R.id.bt_ok_button).performClick()
        ProgramRun.await { records("Customers").single { it["CustomerID"].asLong == 2103L }["Attendance"].asJsonObject["501"]?.asString }
        assertEquals("Attending", records("Customers").single { it["CustomerID"].asLong == 2103L }["Attendance"].asJsonObject["501"].asString)
    }

    @Test
    fun aCustomerFoundBySearchShowsTheirAttendance() {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS_ATTENDANCE")
        awaitSeen(main, "Grace Hopper")
        screen(main, CustomerAttendanceFragment::class.java).findViewById<View>(R.id.tv_toolbar_search).performClick()
        ProgramRun.await { main.findViewById<EditText>(R.id.et_search) }.setText("Grace")
        val search = screen(main, BaseSearchFragment::class.java)
        val shown = ProgramRun.await { seen(search).takeIf { main.getString(R.string.attending) in it } }
        assertTrue(shown.toString(), main.getString(R.string.event_speaker) in shown)
        assertFalse(shown.toString(), main.getString(R.string.manually_added) in shown)
    }
}
