package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees_signin.BadgeSignInTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host checks an attendee in from the appointment's details, as the event's check-in asks: disclaimer, then signature. */
@RunWith(RobolectricTestRunner::class)
class AttendeeCheckInTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun theHostChecksBenInAfterHeAcceptsTheDisclaimerAndSigns() {
        val (main, details) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        // Ben's row has its check-in button once the details know Anna hosts the appointment
        ProgramRun.await {
            seen(main)
            views(details).firstOrNull { it.id == R.id.button_sign_in_menu && it.isShown && row(it).any { t -> t.text == "Ben Okafor" } }
        }.performClick()
        val checkIn = main.getString(R.string.appointment_detail_attendee_check_in_button_text)
        awaitSeen(main, checkIn)
        tap(main, checkIn)
        BadgeSignInTest.agreeAndSign(main)
        val checked = ProgramRun.await {
            records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }
                .takeIf { it.getAsJsonObject("Participation")?.get("1002")?.asString == "Participated" }
        }
        assertTrue(checked.toString(), checked.getAsJsonObject("Signatures").has("1002"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of the list row that holds [view]. */
    private fun row(view: View): List<TextView> {
        var item = view
        while ((item.parent as? View)?.let { it !is androidx.recyclerview.widget.RecyclerView } == true) item = item.parent as View
        return views(item).filterIsInstance<TextView>()
    }
}
