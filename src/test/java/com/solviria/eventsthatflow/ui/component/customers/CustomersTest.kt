package com.solviria.eventsthatflow.ui.component.customers

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        assertTrue(seen.toString(), seen.any { it.contains("Alan Kay") })
    }
}
