package com.solviria.eventsthatflow.ui.component.appoinment_create.main

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.back
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.fill
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.newAppointment
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.tomorrow
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new appointment made from the appointments list: details with its time, a room, people, sent. */
@RunWith(RobolectricTestRunner::class)
class NewAppointmentTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun anAppointmentWithPeopleRoomAndTimeIsBookedAndListed() {
        val (main, form) = newAppointment()
        fill(form, "Roadmap sync", tomorrow(16), "Meeting Room 1")
        form.findViewById<View>(R.id.frameLayout_newAppointment_sendButtonBg).performClick()
        val booked = ProgramRun.await { records("Reservations").firstOrNull { it["AppointmentName"]?.asString == "Roadmap sync" } }
        assertEquals(702L, booked["RoomID"].asLong)
        assertEquals(listOf(1002L), booked["AttendeeUserIDs"].asJsonArray.map { it.asLong })
        assertTrue(booked["StartDate"].asString, booked["StartDate"].asString.contains(tomorrow(16).toString("yyyy-MM-dd'T'HH:mm")))
        awaitSeen(form, form.getString(R.string.all_well_done))
        back(main, form)
        awaitSeen(main, "Roadmap sync")
    }
}
