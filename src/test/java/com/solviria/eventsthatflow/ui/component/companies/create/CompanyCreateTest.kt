package com.solviria.eventsthatflow.ui.component.companies.create

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin creates a company (sponsor) of the event. */
@RunWith(RobolectricTestRunner::class)
class CompanyCreateTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun newCompanyIsSavedToTheEvent() {
        signIn("clara@example.com", "secret3")
        val screen = ProgramRun.open(CompanyCreateActivity::class.java).get()
        type(screen, "Tailspin", 0)
        type(screen, "https://tailspin.example", 2)
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.new_company_has_been_successfully_created))
        val company = records("Sponsors").single { it["Name"].asString == "Tailspin" }
        assertEquals("https://tailspin.example", company["Url"].asString)
    }
}
