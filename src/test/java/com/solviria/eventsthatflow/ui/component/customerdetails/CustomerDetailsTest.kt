/*
 * A Robolectric test that seeds the store with Grace Hopper's biography and a meeting for her
 * tomorrow. It then opens her profile from the customers list and checks the shown fields. The
 * mail button must start exactly one chooser, whose wrapped intent is addressed to her. The local
 * row helper opens each profile row, waits for an expected text, collects what shows and presses
 * back. The rows are visited in order: about, contact info, engagements and planning.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails

import android.content.Intent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A customer's details, opened from the customers list, and the rows of the profile. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun customerOpenedFromTheListShowsTheirDetails() {
        // Ben's language is the app's own, so the screens stay as they are (a user in another
        // language sees the main screen made again once the language is set)
        signIn("ben@example.com", "secret2")
        // Grace has a biography, and Clara invited her to a meeting
        val store = ProgramRun.backend.store()
        // The store object is locked while the biography and the new reservation are added.
        synchronized(store) {
            store.arr("Customers").map { it.asJsonObject }.single { it["CustomerID"].asLong == 2101L }
                .addProperty("Biography", "Wrote the first compiler")
            // The reservation gets a fresh id from store.nextId, event 501, owner 1003, no
            // attendees and customer user 2001.
            store.arr("Reservations").add(JsonObject().apply {
                addProperty("RoomReservationUserID", store.nextId()); addProperty("SeminarID", 501); addProperty("OwnerUserID", 1003)
                add("AttendeeUserIDs", JsonArray()); add("CustomerUserIDs", JsonArray().apply { add(2001) })
                addProperty("AppointmentName", "Roadmap review"); addProperty("Status", "Confirmed")
                // The meeting falls on tomorrow's UTC date, from 10:00 to 10:30. It is written as
                // local date-times such as the day followed by T10:00:00.
                val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)
                addProperty("StartDate", "${day}T10:00:00"); addProperty("EndDate", "${day}T10:30:00")
            })
        }
        val main = section("CUSTOMERS")
        awaitSeen(main, "Grace Hopper")
        tap(main, "Grace Hopper")
        val profile = screen(main, CustomerProfileFragment::class.java)
        val seen = ProgramRun.await { seen(profile).takeIf { it.contains("Acme Corp") } }
        assertTrue(seen.toString(), seen.contains("CTO"))
        // the mail button offers the mail apps once, through the chooser
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity takes intents off Robolectric's started queue, so this empties the
        // queue. Afterwards only the mail click's intents are read.
        while (app.nextStartedActivity != null) Unit
        profile.findViewById<View>(R.id.imageButton_customer_profile_action_mail).performClick()
        // Drains every intent started since, and waits until at least one has appeared. single
        // then requires exactly one.
        val chooser = ProgramRun.await { generateSequence { app.nextStartedActivity }.toList().takeIf { it.isNotEmpty() } }.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the mail intent under EXTRA_INTENT. Its EXTRA_EMAIL array must hold
        // only Grace's address.
        assertEquals("grace@acme.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Waits for the row title and taps it, finds the opened fragment's view and waits for
        // shown. It returns the texts that view shows, then presses back so the next row starts
        // from the profile.
        fun row(title: Int, screen: Class<out androidx.fragment.app.Fragment>, shown: String): List<String> {
            awaitSeen(main, main.getString(title))
            tap(main, main.getString(title))
            val view = screen(main, screen)
            awaitSeen(main, shown)
            return seen(view).also { main.onBackPressed() }
        }
        row(R.string.profile_about_title, CustomerAboutFragment::class.java, "Wrote the first compiler")
        val contact = row(R.string.all_contact_info_title, CustomerContactInfoFragment::class.java, "grace@acme.example")
        assertTrue(contact.toString(), contact.containsAll(listOf("Grace", "Hopper", "CTO")))
        val engagements = row(R.string.contact_engagements_title, CustomerEngagementsFragment::class.java, "Roadmap review")
        assertTrue(engagements.toString(), engagements.containsAll(listOf("Product Summit", "Clara Ruiz")))
        // its time, in the event's zone
        assertTrue(engagements.toString(), engagements.any { Regex(".* - \\d?\\d:\\d\\d [AP]M UTC").matches(it) })
        val planning = row(R.string.contact_engagement_planning_title, CustomerEngagementPlanningFragment::class.java, "Product Summit")
        // The planning row must show the attending label for the event.
        assertTrue(planning.toString(), planning.contains(main.getString(R.string.attending)))
    }
}
