/*
 * Shows one place on a map, either a venue location passed in directly or the location of a
 * home-section link fetched by id. initializeMap is the entry point. With no link id it works at
 * once from the venue's coordinates or address. Otherwise it fetches the link on an IO thread and
 * handles it on the main thread. Both paths set the window title, may place a marker, and record
 * the resolved coordinates in position, which onDirectionsClick later reads.
 */
package com.solviria.eventsthatflow.ui.component.explorelocationmap.presenter

import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.repository.HomeSectionLinkRepository
import com.solviria.eventsthatflow.ui.component.explorelocationmap.view.ExploreLocationMapView
import com.solviria.eventsthatflow.utils.helper.LocationHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject
import timber.log.Timber

class ExploreLocationMapPresenter(view: ExploreLocationMapView,
                                  private val location: ExploreVenueLocation,
                                  private val locationName: String,
                                  private val linkId: Long,
                                  private val locationFromHomeActivity: Location?): BasePresenter<ExploreLocationMapView>(view) {
    /**
     * Both dependencies are resolved through Koin on first access.
     */
    private val linkRepository: HomeSectionLinkRepository by inject()
    private val locationHelper: LocationHelper by inject()

    private var link: HomeSectionLink? = null
    /**
     * Stays null until coordinates are known or geocoding succeeds, and while it is null
     * onDirectionsClick does nothing.
     */
    private var position: LatLng? = null

    fun initializeMap() {
        // A link id of -1 means no link was given, so the venue location is shown directly
        if (linkId != -1L) {
            loadLink()
        } else {
            // Coordinates are used only when both latitude and longitude are present, so a venue
            // with only an address gets no stored position and no directions.
            if (location.lat != null && location.lng != null) {
                position = LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())
            }
            view?.setWindowTitle(locationName)
            if (location.lat != null && location.lng != null) {
                val position = LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())
                val markerOptions = MarkerOptions()
                        .position(position)
                        .title(locationName)
                view?.showMarker(markerOptions)
            } else if (location.address != null) {
                view?.showAddressOnMap(location.address!!)
            }
        }
    }

    fun onDirectionsClick() {
        // Nothing happens before the link load finishes or if no coordinates were resolved.
        position?.let {
            view?.showDialog(it, location.address)
        }
    }

    private fun loadLink() {
        // The subscription is added to the presenter's disposables so it can be cleared with the
        // presenter. A failed lookup is only logged, which leaves the map without a title or
        // marker.
        disposables.add(
                linkRepository.getLinkById(linkId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            processedLink(it, locationFromHomeActivity)
                        }, {
                            Timber.e(it)
                        })
        )
    }

    private fun processedLink(link: HomeSectionLink, locationFromHomeActivity: Location?) {
        view?.setWindowTitle(link.name!!)

        this.link = link
        // The link's own location takes precedence, and the location from the home activity is
        // used only when the link has none.
        val linkLocation = link.location
        if (linkLocation != null) {
            val address = buildAddress(linkLocation)
            // Stored coordinates are preferred. Otherwise the joined address is geocoded through
            // LocationHelper; if that returns null, position becomes null and no marker is shown.
            val location = if (linkLocation.latitude != null && linkLocation.longitude != null) {
                LatLng(linkLocation.latitude!!.toDouble(), linkLocation.longitude!!.toDouble())
            } else {
                locationHelper.getLocationFromAddress(address)
            }
            position = location
            location?.let {
                val markerOptions = MarkerOptions()
                        .position(position!!)
                        .title(linkLocation.name)
                        .snippet(address)
                view?.showMarker(markerOptions)
            }
        } else if (locationFromHomeActivity != null) {
            val address = buildAddress(locationFromHomeActivity)
            val location = if (locationFromHomeActivity.latitude != null && locationFromHomeActivity.longitude != null) {
                LatLng(locationFromHomeActivity.latitude!!.toDouble(), locationFromHomeActivity.longitude!!.toDouble())
            } else {
                locationHelper.getLocationFromAddress(address)
            }
            position = location
            location?.let {
                val markerOptions = MarkerOptions()
                        .position(position!!)
                        .title(locationFromHomeActivity.name)
                        .snippet(address)
                view?.showMarker(markerOptions)
            }
        }
    }

    /**
     * Joins address, city and state with ", ", skipping empty parts, then appends the zip code
     * after a space. For example "12 Main St", "Springfield", "IL", "62701" gives "12 Main St,
     * Springfield, IL 62701". With only a zip code the result starts with a space.
     */
    private fun buildAddress(location: Location): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(location.address)) {
            builder.append(location.address)
        }
        if (!TextUtils.isEmpty(location.city)) {
            if (builder.isNotEmpty())
                builder.append(", ")
            builder.append(location.city)
        }
        if (!TextUtils.isEmpty(location.state)) {
            if (builder.isNotEmpty())
                builder.append(", ")
            builder.append(location.state)
        }

        if (!TextUtils.isEmpty(location.zipCode)) {
            builder.append(" ")
            builder.append(location.zipCode)
        }
        return builder.toString()
    }

}
