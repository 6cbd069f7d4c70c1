/*
 * Robolectric tests of the country choice screen, opened directly after sign-in. One test taps
 * Germany and reads the activity's result: RESULT_OK, with the name and id in the extras. The
 * other recreates the screen and expects the countries to load again.
 */
package com.solviria.eventsthatflow.ui.component.country

import android.app.Activity
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country choice: the backend's countries, and the picked one handed back to the caller. */
@RunWith(RobolectricTestRunner::class)
class CountryChoiceTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun thePickedCountryGoesBackToTheCaller() {
        signIn("anna@example.com", "secret1")
        // The screen is opened directly, with no calling activity, so its result is read from the
        // activity's shadow.
        val choice = ProgramRun.open(CountryChoiceActivity::class.java).get()
        awaitSeen(choice, "United States")
        tap(choice, "Germany")

        val shadow = shadowOf(choice)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("Germany", shadow.resultIntent.getStringExtra(CountryChoiceActivity.EXTRA_COUNTRY_NAME))
        // The missing-id default of -1 cannot equal 2, so an absent id extra fails this check.
        assertEquals(2L, shadow.resultIntent.getLongExtra(CountryChoiceActivity.EXTRA_COUNTRY_ID, -1))
    }

    @Test
    fun theCountriesShowAgainAfterTheScreenTurns() {
        signIn("anna@example.com", "secret1")
        val choice = ProgramRun.open(CountryChoiceActivity::class.java)
        awaitSeen(choice.get(), "United States")

        // recreate replaces the activity, and get then returns the new one, which must show the
        // countries again.
        choice.recreate()
        awaitSeen(choice.get(), "United States")
    }
}
