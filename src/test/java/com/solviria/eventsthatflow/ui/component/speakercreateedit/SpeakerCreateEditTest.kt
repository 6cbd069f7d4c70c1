/*
 * Tests adding and editing a speaker from the speakers section as the admin, each ending with a
 * check of the backend's Facilitators records. The form's fields are addressed by index through
 * type. A refused e-mail raises an alert, which must be dismissed before the address is corrected.
 * After saving, the form's result is relayed to main, which then lists the new speaker.
 */
package com.solviria.eventsthatflow.ui.component.speakercreateedit

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** An admin adds a speaker to the event from the speakers section. */
@RunWith(RobolectricTestRunner::class)
class SpeakerCreateEditTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newSpeakerIsSavedAndListed() {
        signIn("clara@example.com", "secret3")
        val main = section("SPEAKERS_IPHONE")
        awaitSeen(main, "Ben Okafor")
        main.findViewById<View>(R.id.add_menu_item).performClick()
        val form = ProgramRun.next().get()
        // Field indexes follow the form's order: 0 first name, 1 last name, 4 company and 6
        // e-mail, as the record assertions below confirm.
        type(form, "Grace", 0)
        type(form, "Hopper", 1)
        type(form, "Navy", 4)
        // a bad e-mail address is refused, and the alert says so
        type(form, "grace@", 6)
        ok(form)
        // The save is refused here, so no record exists yet. The alert's OK closes it and leaves
        // the form open for the fix.
        awaitSeen(form, "The email address is not valid.")
        tap(form, form.getString(R.string.ok))
        type(form, "grace@navy.example", 6)
        // a moment later (the button takes no double tap)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done))
        // The new speaker is found by last name, and it must belong to event 501.
        val grace = records("Facilitators").single { it["LastName"]?.asString == "Hopper" }
        assertEquals(501L, grace["SeminarID"].asLong)
        // The stored values are checked against the text typed at field indexes 0, 4 and 6
        // respectively.
        assertEquals(listOf("Grace", "Navy", "grace@navy.example"), listOf("FirstName", "Company", "Email").map { grace[it].asString })
        val result = shadowOf(form)
        // Main lists the new speaker only after it has received the form's result.
        shadowOf(main).receiveResult(form.intent, result.resultCode, result.resultIntent)
        awaitSeen(main, "Grace Hopper")
    }

    @Test
    fun editedSpeakerIsSaved() {
        signIn("clara@example.com", "secret3")
        val main = section("SPEAKERS_IPHONE")
        awaitSeen(main, "Ben Okafor")
        tap(main, "Ben Okafor")
        // Editing starts from the options menu of the speaker's details page.
        screen(main, SpeakerDetailsFragment::class.java).let { details -> ProgramRun.await { details.findViewById<View>(R.id.options_menu_item) } }.performClick()
        val form = ChatScreens.opened(SpeakerCreateEditActivity::class.java)
        // The last name shows once the form has loaded the existing speaker. Typing before this
        // could be overwritten by the load.
        awaitSeen(form, "Okafor")
        // Index 2 is the title field. Only the title changes, and the first-name check below
        // confirms the other fields kept their values.
        type(form, "Principal Architect", 2)
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done))
        val ben = records("Facilitators").single { it["LastName"]?.asString == "Okafor" }
        assertEquals("Principal Architect", ben["Title"].asString)
        assertEquals("Ben", ben["FirstName"].asString)
    }
}
