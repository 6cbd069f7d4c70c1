/*
 * Drives the city-guide section. openRestaurants waits for the category list, gives the explore
 * presenter a device location through reflection, waits until the first category has loaded, then
 * opens the restaurants. One test removes open_now from the first place's opening_hours and checks
 * that a venue's address and description still show. The other opens the search over a category's
 * places, saves the activity's state and writes it into a Parcel, which throws if any saved value
 * cannot be written.
 */
package com.solviria.eventsthatflow.ui.component.explore

import android.location.Location
import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreCategoryView
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.explore.presenter.ExplorePresenter
import com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The city guide: a venue of a category, opened from its list, shows its details. */
@RunWith(RobolectricTestRunner::class)
class ExploreVenueTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun aVenueOpenedFromItsCategoryShowsItsDetails() {
        signIn("anna@example.com", "secret1")
        val main = section("GUIDES_IPHONE")
        openRestaurants(main)
        // its hours, as the places service may give them, say nothing of whether it is open now
        synchronized(ProgramRun.backend.store()) {
            // getAsJsonObject throws if the first place has no opening_hours object.
            ProgramRun.backend.store().arr("Places")[0].asJsonObject.getAsJsonObject("opening_hours").remove("open_now")
        }
        tap(main, "Tasca do Cais")

        // The description must be among the texts seen once the address appears.
        val seen = awaitSeen(main, "Cais do Sodre 12, Lisbon")
        assertTrue(seen.toString(), seen.contains("Fish and wine by the river."))
    }

    /** The city guide's restaurants, the user being in Lisbon. */
    private fun openRestaurants(main: FragmentActivity) {
        val restaurants = main.getString(R.string.cat_restaurants)
        awaitSeen(main, restaurants)

        // the device's location (no location service here): the user is in Lisbon, as the
        // location client would hand it to the explore screen
        val explore = ProgramRun.await { find(main.supportFragmentManager) }
        // "presenter$delegate" is the field Kotlin generates for a property declared with by lazy,
        // and value returns the presenter, creating it if needed. Renaming that property or
        // dropping lazy breaks this line.
        @Suppress("UNCHECKED_CAST")
        val presenter = (ExploreFragment::class.java.getDeclaredField("presenter\$delegate")
            .apply { isAccessible = true }.get(explore) as Lazy<ExplorePresenter>).value
        // The presenter receives a location at 38.71, -9.14 directly, through the same method the
        // location client result goes to.
        presenter.locationResult(Location("stand-in").apply { latitude = 38.71; longitude = -9.14 })
        // The private list is read once; the wait below then polls its first element.
        @Suppress("UNCHECKED_CAST")
        val categories = ExplorePresenter::class.java.getDeclaredField("categoryModelsList")
            .apply { isAccessible = true }.get(presenter) as List<ExploreCategoryView>
        // first throws if the list is empty. The wait ends when the first category has stopped
        // loading and has data.
        ProgramRun.await { categories.first().takeIf { !it.isLoading && it.exploreCategoryData != null } }

        tap(main, restaurants)
        awaitSeen(main, "Tasca do Cais")
    }

    @Test
    fun theSearchAmongACategorysPlacesKeepsItsStateWhenTheScreenStops() {
        signIn("anna@example.com", "secret1")
        val controller = ProgramRun.open(MainDrawerActivity::class.java,
            MainDrawerActivity.getIntentOpenSection(RuntimeEnvironment.getApplication(), "GUIDES_IPHONE"))
        val main = controller.get()
        openRestaurants(main)
        screen(main, ExploreLocationsFragment::class.java).findViewById<View>(R.id.tv_toolbar_search).performClick()
        screen(main, BaseSearchFragment::class.java)

        // a stopped screen's state goes into a parcel, as the system keeps it
        val state = Bundle().also { controller.saveInstanceState(it) }
        // The test passes only if writeToParcel throws nothing. recycle then returns the parcel to
        // its pool.
        Parcel.obtain().apply { state.writeToParcel(this, 0); recycle() }
    }

    /**
     * Searches depth first: an ExploreFragment in this manager, otherwise the child managers of
     * added fragments in order. Returns null when none is found.
     */
    private fun find(fm: FragmentManager): ExploreFragment? =
        fm.fragments.filterIsInstance<ExploreFragment>().firstOrNull()
            ?: fm.fragments.filter(Fragment::isAdded).firstNotNullOfOrNull { find(it.childFragmentManager) }
}
