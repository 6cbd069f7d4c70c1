package com.solviria.eventsthatflow.ui.component.customerdetails

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A customer's details, opened from the customers list. */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun customerOpenedFromTheListShowsTheirDetails() {
        signIn("clara@example.com", "secret3")
        val main = section("CUSTOMERS")
        awaitSeen(main, "Grace Hopper")
        tap(main, "Grace Hopper")
        val profile = screen(main, CustomerProfileFragment::class.java)
        val seen = ProgramRun.await { seen(profile).takeIf { it.contains("Acme Corp") } }
        assertTrue(seen.toString(), seen.contains("CTO"))
    }
}
