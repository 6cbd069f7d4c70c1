/*
 * Logs a user in through ProgramRun with a phone number for the onboarding, then checks that the
 * main drawer opened. It also checks that the backend's user record now has the disclaimer
 * accepted and the phone stored as one international number.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun goingThroughTheOnboardingAcceptsTheDisclaimerAndOpensTheMainScreen() {
        // The phone is given as a country and a local number; the check below expects them joined
        // as "+4930901820".
        val main = ProgramRun.logIn("anna@example.com", "secret1", phone = "germany" to "30901820").get()

        assertEquals(MainDrawerActivity::class.java, main.javaClass)
        // The user is read straight from the backend store, found by email.
        val anna = ProgramRun.backend.store().arr("Users").map { it.asJsonObject }.first { it["Email"].asString == "anna@example.com" }
        assertTrue(anna["DisclaimerAccepted"].asBoolean)
        assertEquals("+4930901820", anna["Phone"].asString)
        // Only prints the main screen's texts to the test output; it asserts nothing.
        println(ProgramRun.texts(main))
    }
}
