package com.solviria.eventsthatflow.ui.component.explorelocations.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails

import java.util.ArrayList

/**
 * Class is responsible for displaying list of venues
 */

interface ExploreLocationsView : BaseView {

    /** Display UI elements indicating that action is currently executing */
    fun showProgress()

    /** Remove UI elements indicating that action is currently executing */
    fun hideProgress()

    /** Display list of venues */
    fun showVenuesList(venuesList: ArrayList<ExploreVenue>)

    /** Extend current list of displaying venues with given venues list */
    fun updateVenuesList(venuesList: ArrayList<ExploreVenue>)

    /** Display UI element that indicating that there is no venues data */
    fun showEmptyState()

    /** Setup UI elements and functions responsible for listen venues list pagination */
    fun setupPaginationListener()

    /** Start activity responsible for displaying venue details */
    fun startVenueDetailsActivity(venueDetails: ExploreVenueDetails, venuePhotoUrl: String?)
}
