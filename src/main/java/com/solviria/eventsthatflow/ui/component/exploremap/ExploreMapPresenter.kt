/*
 * Loads a home-section link by id and turns its location into a map marker for the view. loadLink
 * subscribes to the repository on the executors' schedulers and adds the subscription to
 * disposables. On success, processedLink sets the window title, then picks the link's location, or
 * failing that the caller's. It uses that location's stored coordinates, or geocodes its built
 * address text when they are missing. The resolved point stays in mPosition for onDirectionsClick,
 * so directions do nothing until a load has produced a position. Load errors are only logged.
 */
package com.solviria.eventsthatflow.ui.component.exploremap

import android.text.TextUtils

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.repository.HomeSectionLinkRepository
import com.solviria.eventsthatflow.utils.helper.LocationHelper

import timber.log.Timber

/**
 * Class is responsible for loading location shown on map of venues
 */
class ExploreMapPresenter constructor(
        view: ExploreMapView,
        private val mLinkId: Long,
        private val linkRepository: HomeSectionLinkRepository,
        private val mLocationHelper: LocationHelper,
        private val appExecutors: AppExecutors
) : BasePresenter<ExploreMapView>(view) {

    private var mLink: HomeSectionLink? = null
    /**
     * Written by processedLink and read by onDirectionsClick; null means no marker and no
     * directions.
     */
    private var mPosition: LatLng? = null

    fun loadLink(location: Location?) {
        // Kept in disposables alongside the presenter's other subscriptions; on error only a log
        // entry is written and no marker appears.
        disposables.add(linkRepository
                .getLinkById(mLinkId)
                .addSchedulers(appExecutors)
                .subscribe({ this.processedLink(it,location) }, { Timber.e(it) }))
    }

    private fun processedLink(link: HomeSectionLink, locationFromHomeActivity: Location?) {
        view?.setWidowTitle(link.name!!)
        mLink = link
        // The link's own location wins; the caller's location is used only when this is null.
        val location = link.location
        if(location != null){
            val address = buildAddress(location)
            // Coordinates are used only when both are present, so a location with latitude but no
            // longitude still goes through getLocationFromAddress.
            mPosition = if (location.latitude != null && location.longitude != null) {
                LatLng(location.latitude!!.toDouble(), location.longitude!!.toDouble())
            } else {
                mLocationHelper.getLocationFromAddress(address)
            }

            // A marker is drawn only for a resolved position, titled with the location name and
            // described by the built address.
            if (mPosition != null) {
                val marker = MarkerOptions()
                        .position(mPosition ?: throw NullPointerException())
                        .title(location.name)
                        .snippet(address)
                view?.showMarker(marker)
            }
        } else if(locationFromHomeActivity != null) {
            val address = buildAddress(locationFromHomeActivity)
            mPosition = if (locationFromHomeActivity.latitude != null && locationFromHomeActivity.longitude!= null) {
                LatLng(locationFromHomeActivity.latitude!!.toDouble(), locationFromHomeActivity.longitude!!.toDouble())
            } else {
                mLocationHelper.getLocationFromAddress(address)
            }

            if (mPosition != null) {
                val marker = MarkerOptions()
                        .position(mPosition ?: throw NullPointerException())
                        .title(locationFromHomeActivity.name)
                        .snippet(address)
                view?.showMarker(marker)
            }
        }
    }

    /**
     * Skips null or empty fields, since TextUtils.isEmpty treats both as empty; "1 Main St",
     * "Springfield", "IL", "62701" gives "1 Main St, Springfield, IL 62701". The zip gets only a
     * space, so a location with just a zip gives " 62701".
     */
    private fun buildAddress(location: Location): String {
        val address = StringBuilder()
        if (!TextUtils.isEmpty(location.address)) {
            address.append(location.address)
        }
        if (!TextUtils.isEmpty(location.city)) {
            if (address.isNotEmpty()) {
                address.append(", ")
            }
            address.append(location.city)
        }
        if (!TextUtils.isEmpty(location.state)) {
            if (address.isNotEmpty()) {
                address.append(", ")
            }
            address.append(location.state)
        }
        if (!TextUtils.isEmpty(location.zipCode)) {
            address.append(" ")
            address.append(location.zipCode)
        }
        return address.toString()
    }

    /**
     * Goes straight to Google Maps rather than the chooser dialog, and does nothing before a
     * position is resolved.
     */
    internal fun onDirectionsClick() {
        if (mPosition != null) {
            view?.openGoogleMap(mPosition ?: throw NullPointerException())
        }
    }
}
