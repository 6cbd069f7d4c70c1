/*
 * Handles the fused client's last known location: the result is stored in a reference shared with
 * MyLocationCallback, and if non-null the map is cleared, one titled marker is placed there and
 * the camera jumps to it at zoom 15.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.solviria.eventsthatflow.R
import kotlin.jvm.internal.Ref

internal class LastLocationSuccessListener(
        val callback: MapReadyCallback,
        val lastLocationRef: Ref.ObjectRef<Location?>,
        val googleMap: GoogleMap) : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        // A non-null value stored here stops MyLocationCallback from moving the camera on later
        // updates.
        lastLocationRef.element = location
        if (lastLocationRef.element != null) {
            googleMap.clear()
            val currentLatLng = LatLng(lastLocationRef.element!!.latitude, lastLocationRef.element!!.longitude)
            googleMap.addMarker(MarkerOptions().position(currentLatLng).title(callback.fragment.getString(R.string.chat_media_my_location)))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15F))
        }
    }
}
