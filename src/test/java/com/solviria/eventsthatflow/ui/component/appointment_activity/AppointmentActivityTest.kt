/*
 * Opens an appointment's details as the host and taps the activity-section button once it shows.
 * It then waits for the activity screen to list the seeded note and checks that the writer's name
 * is among the same texts.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity

import android.os.Looper
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An appointment's activity, opened from its details: the notes written on it, with who wrote them. */
@RunWith(RobolectricTestRunner::class)
class AppointmentActivityTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun theActivityButtonOfTheDetailsShowsTheAppointmentsNote() {
        val (main, details) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        // the details show their activity section once the appointment's notes have come in
        ProgramRun.await { seen(main); details.findViewById<View>(R.id.buttonActivitySectionViewActivity).takeIf { it.isShown } }.performClick()
        val activity = screen(main, AppointmentActivityFragment::class.java)
        // the seed's note, on the activity screen itself (not the details' preview), under the one who wrote it
        val shown = try {
            // Each poll advances the looper by one 16 ms frame. On timeout, the rethrow lists what
            // the activity screen shows, so a failure names the texts on screen.
            ProgramRun.await {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                seen(activity).takeIf { list -> list.any { it.contains("Integration plans") } }
            }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("the activity screen shows " + seen(activity), e)
        }
        // The writer's name is looked for in the same snapshot of texts that held the note.
        assertTrue(shown.toString(), shown.any { it.contains("Anna Berg") })
    }
}
