/*
 * Drives the host's edit of an existing appointment from start to finish. The test opens the
 * details, picks edit from the toolbar menu, changes the name on the detail screen, sends, and
 * then checks the stored reservation and the reloaded details. Each child activity returns through
 * AppointmentForm.back, which must run after that child finishes so its parent receives the
 * result. Every wait polls through ProgramRun.await, and end runs after each test.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.details.NewAppointmentDetailActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.back
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentForm.row
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.DetailViewHolder
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host edits an appointment from its details: the form opens with it, the new name is stored and shown. */
@RunWith(RobolectricTestRunner::class)
class EditAppointmentTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun theHostRenamesTheAppointmentFromItsDetails() {
        val (main, details) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        // the toolbar's menu, there once the details know Anna hosts the appointment
        ProgramRun.await { seen(main); details.findViewById<ViewGroup>(R.id.bt_menu_view)?.takeIf { it.isShown && it.childCount > 0 } }
            .getChildAt(0).performClick()
        // The menu entry is looked up through its string resource, so the test follows the app's
        // own wording.
        val edit = main.getString(R.string.edit_appointment)
        awaitSeen(main, edit)
        tap(main, edit)

        // the form, in edit mode, holds the appointment as it is
        val form = opened(NewAppointmentActivity::class.java) as FragmentActivity
        awaitSeen(form, "Meeting: Northwind x Contoso")
        awaitSeen(form, "Ben Okafor")
        // In edit mode the detail row is already filled, so its edit control opens the detail
        // screen; the new-appointment flow taps the empty row instead.
        row(form, DetailViewHolder::class.java).findViewById<View>(R.id.details_edit).performClick()
        val detail = opened(NewAppointmentDetailActivity::class.java) as FragmentActivity
        // Waits for the progress view to hide, so the name is typed into a loaded screen.
        ProgramRun.await { detail.findViewById<View>(R.id.progress).takeIf { !it.isShown } }
        detail.findViewById<EditText>(R.id.edit_detailsAppointment_name).setText("Northwind x Contoso: integration")
        ok(detail)
        // Passes the detail screen's result to the form, which then shows the new name; without
        // this call the form never receives it.
        back(form, detail)
        awaitSeen(form, "Northwind x Contoso: integration")
        form.findViewById<View>(R.id.frameLayout_newAppointment_sendButtonBg).performClick()

        // Polls the stored reservations until reservation 4001 carries the new name. first throws
        // if that reservation is missing, and takeIf yields null, so polling goes on, while the
        // old name remains.
        val saved = ProgramRun.await {
            records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }
                .takeIf { it["AppointmentName"].asString == "Northwind x Contoso: integration" }
        }
        // the rest stays: the room, the time, Ben
        assertEquals(702L, saved["RoomID"].asLong)
        // Only the hour part of the start string is checked, such as a value containing T14:00, so
        // the date and any zone suffix may vary.
        assertTrue(saved["StartDate"].asString, saved["StartDate"].asString.contains("T14:00"))
        assertEquals(listOf(1002L), saved["AttendeeUserIDs"].asJsonArray.map { it.asLong })
        awaitSeen(form, form.getString(R.string.all_well_done))

        // back on the details, which load the appointment again
        back(main, form)
        // Each attempt advances the main looper by one 16 ms frame so the reload can land. If the
        // wait gives up, its IllegalStateException is rethrown with the texts the details show.
        try {
            ProgramRun.await {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                seen(details).takeIf { list -> list.any { it == "Northwind x Contoso: integration" } }
            }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("the details show " + seen(details), e)
        }
    }
}
