/*
 * Signs in, opens customer sections and reads what their lists show. The second test seeds two
 * reservations with different statuses and refines the engagements list by status through a
 * separate screen. That screen's result is handed back by hand, and the main looper's clock is
 * moved on so the delayed reload runs before the narrowed list is checked.
 */
package com.solviria.eventsthatflow.ui.component.customers

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The customers section: the company's customers from the backend. */
@RunWith(RobolectricTestRunner::class)
class CustomersTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun customersListShowsTheCustomers() {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS")
        val seen = awaitSeen(main, "Grace Hopper")
        // awaitSeen returns the texts it saw once "Grace Hopper" is among them; any with contains
        // also accepts a row whose text holds more than the name.
        assertTrue(seen.toString(), seen.any { it.contains("Alan Kay") })
    }

    @Test
    fun engagementsRefinedByAppointmentStatusKeepThoseCustomers() {
        // Ben's language is the app's own: the main screen isn't made again while the refine's result comes back
        signIn("ben@example.com", "secret2")
        // Grace is invited to a confirmed appointment, Alan to a pending one
        val store = ProgramRun.backend.store()
        // Both reservations are added while holding the store's monitor, so code locking the same
        // store never sees them half-written.
        synchronized(store) {
            // Customer 2001 gets a Confirmed reservation and 2002 a Pending one, each with its own
            // id from store.nextId().
            for ((customer, status) in listOf(2001 to "Confirmed", 2002 to "Pending")) {
                store.arr("Reservations").add(JsonObject().apply {
                    addProperty("RoomReservationUserID", store.nextId()); addProperty("SeminarID", 501); addProperty("OwnerUserID", 1003)
                    add("AttendeeUserIDs", JsonArray()); add("CustomerUserIDs", JsonArray().apply { add(customer) })
                    addProperty("AppointmentName", "Meeting $customer"); addProperty("Status", status)
                    val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)
                    addProperty("StartDate", "${day}T10:00:00"); addProperty("EndDate", "${day}T10:30:00")
                })
            }
        }
        val main = section("CUSTOMERS_ENGAGEMENTS")
        awaitSeen(main, "Grace Hopper")
        awaitSeen(main, "Barbara Liskov")
        tap(main, main.getString(R.string.refine_title))
        // The refine screen is the next activity started after the tap.
        val refine = ProgramRun.next().get()
        // Waiting for "Pending" makes sure the status options have loaded before "Confirmed" is
        // tapped.
        awaitSeen(refine, "Pending")
        tap(refine, "Confirmed")
        ok(refine)
        ProgramRun.await { true.takeIf { refine.isFinishing } }
        val result = shadowOf(refine)
        // Robolectric does not route the refine's result back, so it is delivered to the main
        // screen by hand.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        // the list is asked again a second after the refine
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Retries until Grace Hopper shows and Alan Kay is gone, so the check runs on the refined
        // list and not on the old one.
        val narrowed = ProgramRun.await { seen(main).takeIf { it.any { t -> t.contains("Grace Hopper") } && it.none { t -> t.contains("Alan Kay") } } }
        assertTrue(narrowed.toString(), narrowed.none { it.contains("Barbara Liskov") })
    }
}
