/*
 * From the home, the weather row opens the weather details fragment, and the test checks the
 * humidity and wind it shows.
 */
package com.solviria.eventsthatflow.ui.component.weatherdetails

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The weather details, opened from the home's weather row. */
@RunWith(RobolectricTestRunner::class)
class WeatherDetailsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun weatherDetailsOpenFromTheHome() {
        signIn("anna@example.com", "secret1")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "sunny 15")
        // The weather row is clicked only after its summary is seen, so the details open with data
        // loaded.
        main.findViewById<View>(R.id.weather_container).performClick()
        ProgramRun.await { main.supportFragmentManager.fragments.filterIsInstance<WeatherDetailsFragment>().firstOrNull() }
        // today's humidity, from the forecast's hours
        val seen = awaitSeen(main, "55 %")
        // The wind speed is checked in the same snapshot as the humidity.
        assertTrue(seen.toString(), seen.contains("6 mph"))
    }
}
