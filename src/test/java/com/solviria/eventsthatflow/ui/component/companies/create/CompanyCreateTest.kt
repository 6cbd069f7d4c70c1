/*
 * Robolectric test of an admin adding a sponsor company. Clara opens the sponsors section and
 * fills the create form. She picks a person and a group, each on its own picker activity, and
 * saves. The test then reads the backend's Sponsors records to check what was stored. The private
 * pick helper runs one picker round trip and hands its result back to the form by hand.
 */
package com.solviria.eventsthatflow.ui.component.companies.create

import android.app.Activity
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An admin creates a company (sponsor) of the event, with its people and groups. */
@RunWith(RobolectricTestRunner::class)
class CompanyCreateTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newCompanyIsSavedToTheEvent() {
        signIn("clara@example.com", "secret3")
        // from the companies section, which has the groups
        val main = section("SPONSORS")
        awaitSeen(main, "Gold")
        ProgramRun.await { main.findViewById<View>(R.id.add) }.performClick()
        val screen = opened(CompanyCreateActivity::class.java)
        // The last argument picks which text field gets the text: 0 takes the name and 2 the web
        // address, and field 1 is left empty.
        type(screen, "Tailspin", 0)
        type(screen, "https://tailspin.example", 2)
        // its people and its groups, each chosen on a screen of its own
        pick(screen, R.string.company_create_add_people, CompanyCreateSelectPeopleActivity::class.java, "Ben Okafor")
        pick(screen, R.string.company_create_add_groups, CompanyCreateSelectGroupsActivity::class.java, "Exhibitors")
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.new_company_has_been_successfully_created))
        // single fails if the save wrote no Tailspin record or more than one.
        val company = records("Sponsors").single { it["Name"].asString == "Tailspin" }
        assertEquals("https://tailspin.example", company["Url"].asString)
        // These are the IDs that the pickers' choices have in the seed data: Ben Okafor is 1002
        // and Exhibitors is 1302.
        assertEquals(listOf(1002L), company["AssignmentUserIDs"].asJsonArray.map { it.asLong })
        assertEquals(listOf(1302L), company["Groups"].asJsonArray.map { it.asLong })
    }

    /** Taps the [add] row of [screen], chooses [choice] on the [picker] it opens, and sees it on the form. */
    private fun pick(screen: Activity, add: Int, picker: Class<out Activity>, choice: String) {
        tap(screen, screen.getString(add))
        val list = opened(picker)
        awaitSeen(list, choice)
        tap(list, choice)
        ok(list)
        // Waits until the picker is finishing after OK, so its result code and intent are set
        // before they are read.
        ProgramRun.await { list.isFinishing.takeIf { it } }
        // Nothing delivers the picker's result on its own, so it is handed to the form here.
        shadowOf(screen).receiveResult(list.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        awaitSeen(screen, choice)
    }
}
