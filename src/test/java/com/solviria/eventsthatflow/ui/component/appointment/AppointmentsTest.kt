/*
 * Robolectric tests that sign a seeded user in, open the bookings section and check its
 * appointments list. The first test waits for the seeded meeting and checks that its room shows
 * with it. The second takes the items held by the list adapter on screen and feeds them into a new
 * adapter whose callback records every scroll position it is asked for. It then checks which
 * position that adapter picks for a given appointment id. ProgramRun.end runs after each test.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointment.adapter.AppointmentListAdapter
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The appointments section: the user's and all appointments of the event. */
@RunWith(RobolectricTestRunner::class)
class AppointmentsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun appointmentsListShowsTheSeedsAppointment() {
        signIn("anna@example.com", "secret1")
        val seen = awaitSeen(section("BOOK_ROOM_IPHONE"), "Meeting: Northwind x Contoso")
        assertTrue(seen.toString(), seen.contains("Meeting Room 1"))
    }

    @Test
    fun aFirstListScrollsToTheAppointmentItIsGiven() {
        signIn("anna@example.com", "secret1")
        val main = section("BOOK_ROOM_IPHONE")
        awaitSeen(main, "Meeting: Northwind x Contoso")
        // This reads the adapter of the R.id.list view inside the AppointmentPageFragment on
        // screen. mapNotNull drops every row whose item is null, so only the appointments remain.
        val shown = (screen(main, AppointmentPageFragment::class.java).findViewById<RecyclerView>(R.id.list).adapter as AppointmentListAdapter)
            .currentList.mapNotNull { it.item }
        val scrolledTo = mutableListOf<Int>()
        // A separate adapter is built with 0 as its first argument. Its callback appends each
        // scrollTo position to scrolledTo and ignores updateCallback, so the assertion sees only
        // scroll requests.
        val list = AppointmentListAdapter(0, object : AppointmentListAdapter.AppointmentListAdapterCallback {
            override fun scrollTo(scrollPosition: Int) { scrolledTo += scrollPosition }
            override fun updateCallback(scrollToId: Long?) = Unit
        })
        // a header, then the appointment
        list.setData(mapOf(AppointmentArrange("Meeting Room 1") to shown), shown.first().roomReservationUser!!.id)
        // There is one group key mapped to the shown appointments, and the id passed belongs to
        // the first of them. The rows are then the header at 0 and that appointment at 1, so
        // exactly one scrollTo(1) is expected.
        assertEquals(listOf(1), scrolledTo)
    }
}
