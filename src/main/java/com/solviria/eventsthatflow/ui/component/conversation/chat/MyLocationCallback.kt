/*
 * Receives continuous location updates and keeps one titled marker on the newest position. The
 * camera moves to zoom 15 only while the shared last-location reference is empty; the first fix
 * stored there leaves later updates moving just the marker. An update without a location shows the
 * try-again dialog instead.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import kotlin.jvm.internal.Ref

internal class MyLocationCallback(
        val callback: MapReadyCallback, 
        val googleMap: GoogleMap,
        val lastLocationRef: Ref.ObjectRef<Location?>) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation
        if (location != null) {
            // Clearing before adding keeps exactly one marker on the map.
            googleMap.clear()
            val currentLatLng = LatLng(location.latitude, location.longitude)
            googleMap.addMarker(MarkerOptions()
                    .position(currentLatLng)
                    .title(callback.fragment.getString(R.string.chat_media_my_location)))
            // Filled right after the first camera move, so each later update leaves the camera
            // where it is.
            if (lastLocationRef.element == null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15F))
                lastLocationRef.element = locationResult.lastLocation
            }
        } else {
            callback.fragment.showTryAgainDialog()
        }
    }
}
