/*
 * Once the map is ready, enables the my-location layer, asks the fused client for the last known
 * location and subscribes to continuous updates. Both listeners share one last-location reference,
 * starting empty, and the update callback moves the camera only while it is still empty.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.jvm.internal.Ref

internal class MapReadyCallback(val fragment: ChatFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.isMyLocationEnabled = true
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
        val lastLocationRef = Ref.ObjectRef<Location?>()
        lastLocationRef.element = null
        fusedLocationClient.lastLocation.addOnSuccessListener(
                LastLocationSuccessListener(this, lastLocationRef, googleMap))

        // Only the first map-ready call creates the callback; later calls reuse the one kept on
        // the fragment.
        if (fragment.locationCallback == null)
            fragment.locationCallback = MyLocationCallback(this, googleMap, lastLocationRef)
        fusedLocationClient.requestLocationUpdates(fragment.locationRequest, fragment.locationCallback, null)
    }
}
