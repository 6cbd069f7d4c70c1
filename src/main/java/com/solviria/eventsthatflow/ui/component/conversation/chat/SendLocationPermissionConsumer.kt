/*
 * Reacts to an RxPermissions result. When fine location is granted, it requests fused location
 * updates with the fragment's locationRequest. On the first result it either sends the location as
 * a message or shows a try-again dialog, then removes the callback and hides progress. The
 * callback lives on the fragment in sendLocationCallback, so one instance is shared across grants.
 * Other permissions, and a denied fine location, lead to no action.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.Manifest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

class SendLocationPermissionConsumer(private val fragment: ChatFragment) :
  Consumer<Permission> {
  override fun accept(permission: Permission) {
    if (permission.name == Manifest.permission.ACCESS_FINE_LOCATION && permission.granted) {
      val locationProvider =
        LocationServices.getFusedLocationProviderClient(fragment.requireActivity())
      // The callback is created only when none exists, so the removal call later targets the same
      // instance that was registered.
      if (fragment.sendLocationCallback == null) {
        fragment.sendLocationCallback = object : LocationCallback() {
          override fun onLocationResult(locationResult: LocationResult) {
            val lastLocation = locationResult.lastLocation
            if (lastLocation != null) {
              fragment.sendLocationMessage(lastLocation)
            } else {
              // A result with no last location counts as a failure, not as a message.
              fragment.showTryAgainDialog()
            }
            // Only a single location fix is needed, so stop listening after the first result
            fragment.sendLocationCallback?.let { locationProvider.removeLocationUpdates(it) }
            // Progress is hidden on both the success path and the failure path.
            fragment.showProgress(false)
          }
        }
      }
      // This request is made on every grant, reusing the stored callback.
      locationProvider
        .requestLocationUpdates(
          fragment.locationRequest,
          fragment.sendLocationCallback,
          null
        )
    } else if (permission.name == Manifest.permission.ACCESS_FINE_LOCATION) {
      if (!permission.granted) {
      }
    }
  }
}
