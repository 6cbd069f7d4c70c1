package com.solviria.eventsthatflow.ui.component.exploremap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.base.BaseView

/**
 * Class is responsible for displaying map of venues
 */
interface ExploreMapView : BaseView {

    /** Show map marker for specific link */
    fun showMarker(marker: MarkerOptions)

    /** Show dialog that prompt to show location on external map application*/
    fun showDialog(position: LatLng)

    /** Start Google Maps external application and show location*/
    fun openGoogleMap(position: LatLng)

    /** Start Citymapper external application and show location*/
    fun openCityMapper(position: LatLng)

    /** Set title for window */
    fun setWidowTitle(title: String)
}
