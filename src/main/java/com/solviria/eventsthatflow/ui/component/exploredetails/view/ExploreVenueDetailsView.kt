/*
 * Declares what a venue details screen must be able to do: load the venue and location images, add
 * a title, description, address, detail rows and tips, hide empty sections, and open a browser,
 * map, Uber, Lyft, a phone call or the location-permission check. Callers pass ready values such
 * as URLs, icon resource ids and domain models.
 */
package com.solviria.eventsthatflow.ui.component.exploredetails.view

import android.location.Location

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.ExploreVenueOpenTime
import com.solviria.eventsthatflow.ui.component.exploredetails.DetailsItemClickListener

interface ExploreVenueDetailsView : BaseView {

    fun loadVenueImage(url: String)

    fun addSubtitle(text: String)

    fun addTitle(text: String)

    fun hideDescriptionBlock()

    fun addDescription(text: String)

    fun addAddress(text: String)

    /**
     * action defaults to null, so callers can add a row that has no click handler.
     */
    fun addSimpleDetailsItem(iconResId: Int, text: String, action: DetailsItemClickListener? = null)

    fun addPriceSimpleDetailItem(priceTierIcon: Int)

    fun addTimeSimpleDetails(iconResId: Int, openTime: ExploreVenueOpenTime)

    fun openUrlInBrowser(url: String)

    fun startMapActivity(name: String, location: ExploreVenueLocation)

    fun loadVenueLocationImage(url: String, googleMapsApiKeyResId: Int)

    fun hideTips()

    fun addTipItem(text: String, userPhotoUrl: String?)

    fun orderUber(pickupLocation: Location, destinationLocation: ExploreVenueLocation)

    fun orderLyft(pickupLocation: Location, destinationLocation: ExploreVenueLocation)

    fun checkPermissionAndDoCall(phone: String)

    fun checkLocationPermissions()
}
