/*
 * Stops delivering fused location updates to a given callback and returns the Play services Task,
 * so callers can observe when the removal completes.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

object LocationUpdatesRemover : (FragmentActivity, LocationCallback) -> Task<Void> {
  /**
   * Each call obtains a fresh FusedLocationProviderClient from the activity.
   */
  override fun invoke(activity: FragmentActivity, callback: LocationCallback): Task<Void> =
    LocationServices.getFusedLocationProviderClient(activity)
      .removeLocationUpdates(callback)
}
