/*
 * Defines the screen operations the map presenter drives: setting the title, placing a marker or
 * address, and opening the directions dialog.
 */
package com.solviria.eventsthatflow.ui.component.explorelocationmap.view

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.base.BaseView

interface ExploreLocationMapView: BaseView {
    fun setWindowTitle(title: String)
    fun showAddressOnMap(address: String)
    fun showMarker(marker: MarkerOptions)
    fun showDialog(position: LatLng, address: String?)
}
