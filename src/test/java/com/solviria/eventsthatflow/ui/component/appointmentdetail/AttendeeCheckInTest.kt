/*
 * Covers the host checking an attendee in from an appointment's details, both online and offline.
 * inBensRow finds a view inside that attendee's list row by walking every view under the details
 * and matching the row's texts. row climbs from a view to the child that sits directly inside its
 * RecyclerView. The offline test checks that the check-in waits in the local sync queue with
 * nothing stored. It then restores the network and runs the scheduled jobs to see the queue sent
 * and emptied.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.AttendeeSignInSyncQueueItem
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus.PARTICIPATED
import com.solviria.eventsthatflow.domain.repository.AttendeeSignInQueueRepository
import com.solviria.eventsthatflow.sync_data.SyncJobsTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees_signin.BadgeSignInTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host checks an attendee in from the appointment's details, as the event's check-in asks: disclaimer, then signature. */
@RunWith(RobolectricTestRunner::class)
class AttendeeCheckInTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun theHostChecksBenInAfterHeAcceptsTheDisclaimerAndSigns() {
        val (main, details) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        // Ben's row has its check-in button once the details know Anna hosts the appointment
        inBensRow(main, details) { it.id == R.id.button_sign_in_menu }.performClick()
        val checkIn = main.getString(R.string.appointment_detail_attendee_check_in_button_text)
        awaitSeen(main, checkIn)
        tap(main, checkIn)
        // The shared badge sign-in steps accept the disclaimer and sign on the main activity.
        BadgeSignInTest.agreeAndSign(main)
        // Waits until participation for user 1002 reads Participated; the safe calls keep a
        // reservation without a Participation object from failing the poll.
        val checked = ProgramRun.await {
            records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }
                .takeIf { it.getAsJsonObject("Participation")?.get("1002")?.asString == "Participated" }
        }
        // The check-in also stores a signature under the same user id.
        assertTrue(checked.toString(), checked.getAsJsonObject("Signatures").has("1002"))
    }

    @Test
    @Config(shadows = [SyncJobsTest.ResolvingNetwork::class])
    fun aCheckInMadeOfflineIsSentWhenTheNetworkReturns() {
        val (main, details) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        // The menu is found while still online, before the network is turned off.
        val menu = inBensRow(main, details) { it.id == R.id.button_sign_in_menu }
        SyncJobsTest.network(false)
        menu.performClick()
        val checkIn = main.getString(R.string.appointment_detail_attendee_check_in_button_text)
        awaitSeen(main, checkIn)
        tap(main, checkIn)
        val checkedIn = main.getString(R.string.appointment_detail_attendee_checked_in_text)
        // The row shows the checked-in text even though nothing has been sent yet.
        inBensRow(main, details) { (it as? TextView)?.text == checkedIn }
        // The check-in is queued as one item for user 1002 on reservation 4001 with PARTICIPATED,
        // and the stored reservation has no Participation yet.
        assertEquals(listOf(AttendeeSignInSyncQueueItem(1002, 4001, PARTICIPATED)), queue())
        assertEquals(null, reservation()["Participation"])

        // the app's network callback schedules the sync job, which the system then runs
        SyncJobsTest.network(true)
        SyncJobsTest.runScheduled(20)

        // Once the job has run, the reservation holds the participation and the queue is empty.
        assertEquals("Participated", reservation().getAsJsonObject("Participation")["1002"].asString)
        assertEquals(emptyList<AttendeeSignInSyncQueueItem>(), queue())
    }

    private fun reservation() = records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }

    /**
     * Reads the queue through the Koin container and blocks for its first emission.
     */
    private fun queue() = KoinContextHandler.get().get<AttendeeSignInQueueRepository>().getAttendeesFromSyncQueue().blockingFirst()

    /** The shown view of Ben's list row that [match] picks, once the details show it. */
    private fun inBensRow(main: Activity, details: View, match: (View) -> Boolean): View = ProgramRun.await {
        seen(main)
        // A view counts only if it is shown, matches, and sits in a row whose texts include the
        // attendee's name; null keeps the await polling.
        views(details).firstOrNull { it.isShown && match(it) && row(it).any { t -> t.text == "Ben Okafor" } }
    }

    /**
     * Returns the view and all of its descendants, depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of the list row that holds [view]. */
    private fun row(view: View): List<TextView> {
        var item = view
        // Climbs until the parent is the RecyclerView, which leaves item at the row's root. A view
        // outside any list climbs to the top, where the parent is not a View and the loop stops.
        while ((item.parent as? View)?.let { it !is androidx.recyclerview.widget.RecyclerView } == true) item = item.parent as View
        return views(item).filterIsInstance<TextView>()
    }
}
