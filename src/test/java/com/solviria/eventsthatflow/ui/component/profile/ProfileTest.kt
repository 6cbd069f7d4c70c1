package com.solviria.eventsthatflow.ui.component.profile

import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A person's profile, opened from the attendees list. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun profileOpenedFromTheAttendeesListShowsThePerson() {
        signIn("anna@example.com", "secret1")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Ben Okafor")
        tap(main, "Ben Okafor")
        val profile = screen(main, ProfileFragment::class.java)
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        ProgramRun.await { true.takeIf { text(R.id.name) == "Ben Okafor" } }
        assertEquals(listOf("Solutions Architect", "Contoso"), listOf(text(R.id.position), text(R.id.company)))
    }
}
