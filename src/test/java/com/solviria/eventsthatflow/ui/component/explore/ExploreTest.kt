/*
 * Signs in, opens the city guide section and waits until the restaurants category label is seen.
 * It then asserts that the coffee category's label is among the same visible texts. Both labels
 * come from string resources, so the test follows whichever locale the resources resolve to.
 */
package com.solviria.eventsthatflow.ui.component.explore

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

/** The city guide section: its categories of places. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun cityGuideShowsItsCategories() {
        signIn("anna@example.com", "secret1")
        val main = section("GUIDES_IPHONE")
        val seen = awaitSeen(main, main.getString(R.string.cat_restaurants))
        assertTrue(seen.toString(), seen.contains(main.getString(R.string.cat_coffee_and_tee)))
    }
}
