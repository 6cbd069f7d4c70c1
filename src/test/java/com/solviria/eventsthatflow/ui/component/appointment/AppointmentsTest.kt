/*
 * Signs in, opens the appointments section and checks that the seeded appointment is listed with
 * its room. The room is looked for in the same list of texts the await returned, so both must show
 * at the same moment.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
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
}
