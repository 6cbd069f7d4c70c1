package com.solviria.eventsthatflow.ui.component.appoinment_create.conflict

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.fill
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.newAppointment
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.tomorrow
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Booking a time when the host is already in another appointment: the clash dialog asks first. */
@RunWith(RobolectricTestRunner::class)
class AppointmentConflictTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun aTimeThatClashesWithTheHostsAppointmentAsksFirstThenBooksWhenIgnored() {
        val (_, form) = newAppointment()
        // Anna hosts "Meeting: Northwind x Contoso" tomorrow 14:00-14:30, which Ben accepted
        fill(form, "Clash check", tomorrow(14), "Meeting Room 2")
        form.findViewById<View>(R.id.frameLayout_newAppointment_sendButtonBg).performClick()
        val clash = try {
            ProgramRun.await { form.supportFragmentManager.fragments.filterIsInstance<AppointmentConflictDialogFragment>().firstOrNull()?.view }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("no clash dialog; the form shows " + seen(form), e)
        }
        assertTrue(records("Reservations").none { it["AppointmentName"]?.asString == "Clash check" })
        clash.findViewById<View>(R.id.ignore).performClick()
        val booked = ProgramRun.await { records("Reservations").firstOrNull { it["AppointmentName"]?.asString == "Clash check" } }
        assertEquals(703L, booked["RoomID"].asLong)
    }
}
