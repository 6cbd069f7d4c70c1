/*
 * Two tests of the profile screen. One opens another attendee's profile by tapping their name in
 * the people section. The other opens the user's own profile and goes through its About and
 * Contact info sub-screens. They drive the UI with the shared PeopleScreens helpers, and use
 * ProgramRun.await with lambdas that return null until their condition holds.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.view.View
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment
import com.solviria.eventsthatflow.ui.component.profileinfo.ProfileInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Reads the text of one of the profile's TextViews by its id.
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        // The name is filled in once the profile has loaded, so it is awaited before position and
        // company are read once.
        ProgramRun.await { true.takeIf { text(R.id.name) == "Ben Okafor" } }
        assertEquals(listOf("Solutions Architect", "Contoso"), listOf(text(R.id.position), text(R.id.company)))
    }

    @Test
    fun ownProfilesAboutAndContactInfoShowTheUsersDetails() {
        signIn("anna@example.com", "secret1")
        val main = section("PROFILE_IPHONE")
        awaitSeen(main, "Anna Berg")
        // Each click is followed by ProgramRun.idle before the next screen is looked up.
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.about).performClick()
        ProgramRun.idle()
        // The About screen is polled until its text contains Anna's bio line.
        ProgramRun.await { seen(screen(main, ProfileAboutFragment::class.java)).takeIf { it.contains("Builds tools for event teams.") } }
        // Back returns to the profile, whose contact info button is clicked next.
        main.onBackPressed()
        ProgramRun.idle()
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.contact_info).performClick()
        ProgramRun.idle()
        // the fields list takes its rows in on a drawn frame
        ChatScreens.awaitSeen(main, "+1 555 0101")
        // The email is checked only once the phone row is shown, so the list has its rows by then.
        assertTrue(seen(screen(main, ProfileInfoFragment::class.java)).contains("anna@example.com"))
    }
}
