package com.solviria.eventsthatflow.ui.component.appointment_activity

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An appointment's activity, opened from its details: the notes written on it, with who wrote them. */
@RunWith(RobolectricTestRunner::class)
class AppointmentActivityTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun theActivityButtonOfTheDetailsShowsTheAppointmentsNote() {
        signIn("anna@example.com", "secret1")
        val main = section("BOOK_ROOM_IPHONE")
        awaitSeen(main, "Meeting: Northwind x Contoso")
        tap(main, "Meeting: Northwind x Contoso")
        val details = ProgramRun.await { main.supportFragmentManager.fragments.firstOrNull { it is AppointmentDetailFragment }?.view }
        details.findViewById<View>(R.id.buttonActivitySectionViewActivity).performClick()
        val activity = ProgramRun.await { main.supportFragmentManager.fragments.firstOrNull { it is AppointmentActivityFragment }?.view }
        awaitSeen(main, "Integration plans")
        // the seed's note, on the activity screen itself, under the one who wrote it
        val shown = seen(activity)
        assertTrue(shown.toString(), shown.contains("Integration plans") && shown.contains("Anna Berg"))
    }
}
