/*
 * Shows one of three location presentations on the session detail screen, picked by which callback
 * the location processor fires. Each callback reveals the shared container, hides the two other
 * views and fills in its own, so only one view is visible at a time. The container's click
 * listener is replaced on every call: it opens a map screen, opens a room image screen, or is
 * cleared for a plain name.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.text.TextUtils
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.ui.component.eventlocation.EventLocationActivity
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper

internal class LocationResultListener(
    private val fragment: SessionDetailFragment
) : SessionLocationProcessor.ResultListener {

    override fun onMapLocationReady(locationName: String?, locationData: Location) {

        fragment.binding.locationContainer.showIfNeeded()
        fragment.binding.roomLocationView.goneIfNeeded()
        fragment.binding.simpleLocationView.goneIfNeeded()
        fragment.binding.mapLocationView.apply {
            show()
            setName(locationName)
            setLocation(locationData)
            // Joins the non-empty parts in address, state, city order with comma separators; a
            // blank address, state "CA" and city "Fresno" give "CA, Fresno", and all-blank parts
            // give an empty string.
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(locationData.address)) {
                sb.append(locationData.address)
            }
            if (!TextUtils.isEmpty(locationData.state)) {
                sb.append(if (sb.isNotEmpty()) ", " else "")
                sb.append(locationData.state)
            }
            if (!TextUtils.isEmpty(locationData.city)) {
                sb.append(if (sb.isNotEmpty()) ", " else "")
                sb.append(locationData.city)
            }
            setAddress(sb.toString())
            // Coordinates are passed on as strings; a null latitude or longitude stays null
            // because of the safe call and does not become the text "null".
            fragment.binding.locationContainer.setOnClickListener {
                // The navigator is accessed through a safe call, so no screen opens when it is
                // null.
                fragment.navigator?.openScreen(
                    ExploreLocationMapFragment.newInstance(
                        locationName ?: fragment.getString(R.string.location),
                        ExploreVenueLocation(locationData.address, locationData.latitude?.toString(), locationData.longitude?.toString())
                    )
                )
            }
        }
    }

    override fun onRoomLocationReady(
        locationName: String?,
        locationImagePath: String?,
        mapSelectedArea: RoomHighlightHelper.HighlightArea?
    ) {
        fragment.binding.locationContainer.showIfNeeded()
        fragment.binding.mapLocationView.goneIfNeeded()
        fragment.binding.simpleLocationView.goneIfNeeded()
        fragment.binding.roomLocationView.apply {
            show()
            setName(locationName)
            // A null image path falls back to the localized location label here, while the click
            // handler below passes an empty string instead.
            load(
                locationImagePath ?: fragment.getString(R.string.location),
                fragment.roomHighlightHelper,
                mapSelectedArea
            )
            fragment.binding.locationContainer.setOnClickListener {
                EventLocationActivity.start(
                    fragment.requireContext(),
                    EventLocationActivity.Args(
                        locationImagePath ?: "",
                        locationName ?: fragment.getString(R.string.location),
                        mapSelectedArea,
                        fragment.appearanceColor
                    )
                )
            }
        }
    }

    override fun onSimpleLocationReady(locationName: String?) {
        fragment.binding.locationContainer.showIfNeeded()
        fragment.binding.roomLocationView.goneIfNeeded()
        fragment.binding.mapLocationView.goneIfNeeded()
        fragment.binding.simpleLocationView.show()
        fragment.binding.simpleLocationViewText.apply {
            text = locationName
        }
        // Clearing the listener removes the map or room navigation left behind by an earlier
        // callback.
        fragment.binding.locationContainer.setOnClickListener(null)
    }

}
