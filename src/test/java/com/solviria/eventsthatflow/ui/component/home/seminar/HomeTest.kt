package com.solviria.eventsthatflow.ui.component.home.seminar

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event's home, as the main screen shows it after the login. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun homeShowsTheEventAfterLogin() {
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        // the weather comes by its own request, after the event
        val seen = awaitSeen(main, "sunny 15")
        assertTrue(seen.toString(), seen.contains("Product Summit"))
    }
}
