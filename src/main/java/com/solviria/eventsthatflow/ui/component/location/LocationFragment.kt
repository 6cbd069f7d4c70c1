/*
 * A map screen that finds the device's last known location, centres the map on it, turns it into
 * an address string and hands latitude, longitude and address back to the hosting activity when
 * the button is pressed. onCreate starts the asynchronous map load and creates the location
 * client. onCreateView puts the map view inside an inflated layout, and onViewCreated asks for the
 * last location. The map callback and the location callback can arrive in either order. Both call
 * moveToMyLocation, which acts only once both a map and a location are held. The host must
 * implement OnUseLocationListener, or attaching fails.
 */
package com.solviria.eventsthatflow.ui.component.location

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.L

import java.util.Locale

class LocationFragment : SupportMapFragment(), OnMapReadyCallback {

    companion object {
        fun newInstance() = LocationFragment()
    }

    private var mOnUseLocationListener: OnUseLocationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking at attach time makes a wrong host fail at once with a ClassCastException,
        // instead of failing later when the button is pressed.
        if (context is OnUseLocationListener) {
            mOnUseLocationListener = context
        } else {
            throw ClassCastException("${context::class.java.name} must implemented ${OnUseLocationListener::class.java.name}")
        }
    }

    interface OnUseLocationListener {
        fun onUseLocationChange(latitude: Double, longitude: Double, address: String?)
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var mMapContainer: FrameLayout? = null
    private var mUseLocation: Button? = null
    private var mMap: GoogleMap? = null
    private var mLocation: Location? = null
    private var mAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // google map view
        getMapAsync(this)

        // If the fragment has no activity here, the client stays null and the last-location lookup
        // in onViewCreated is skipped.
        activity?.let { fusedLocationClient = LocationServices.getFusedLocationProviderClient(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // inflate parent view
        val parentView = inflater.inflate(R.layout.fragment_location, container, false)

        // assign view
        assignViews(parentView)

        // insert map view
        mMapContainer!!.removeAllViews()
        // The map view from super.onCreateView goes into the emptied container. The inflated
        // parent is returned, so the fragment's root is the layout holding the button, not the
        // bare map.
        mMapContainer!!.addView(view)

        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // lastLocation can succeed with a null location when no fix is cached. The map then stays
        // put and the button does nothing.
        fusedLocationClient?.lastLocation?.addOnSuccessListener(object: OnSuccessListener<Location> {
            override fun onSuccess(location: Location?) {
                mLocation = location
                receiveLocation()
            }
        })
    }

    private fun assignViews(parent: View) {
        mMapContainer = parent.findViewById<View>(R.id.mapContainer) as FrameLayout
        mUseLocation = parent.findViewById<View>(R.id.useLocation) as Button
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A press does nothing until a location is known. mAddress can still be null if geocoding
        // failed, and the fragment is then closed through the activity's back handling.
        mUseLocation!!.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (mLocation != null) {
                    mOnUseLocationListener!!.onUseLocationChange(mLocation!!.latitude, mLocation!!.longitude, mAddress)
                    activity!!.onBackPressed()
                }
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Enabling the my-location layer needs location permission to be granted already, or the
        // map throws a SecurityException.
        googleMap.isMyLocationEnabled = true

        // move to my location
        moveToMyLocation()
    }

    /**
     * Runs from the location success callback on the main thread, so the Geocoder lookup below
     * blocks that thread while it runs.
     */
    private fun receiveLocation() {

        moveToMyLocation()

        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Only the single best match is requested, so at most one address is read.
            val addresses = geocoder.getFromLocation(mLocation!!.latitude, mLocation!!.longitude, 1)

            if (addresses.isEmpty()) {
                L.e("Waiting for Location")
            } else {
                if (addresses.size > 0) {
                    val address = addresses[0]
                    // Kotlin string concatenation writes a missing field as "null", for example
                    // "Pier 1, null, Bavaria, Germany".
                    mAddress = address.featureName + ", " + address.locality + ", " + address.adminArea + ", " + address.countryName
                    L.d("address $mAddress")
                }
            }
        } catch (e: Exception) {
            // Any geocoding failure, such as an IOException when offline, is only logged, and
            // mAddress keeps its previous value, which is null at first.
            L.e(e)
        }
    }

    private fun moveToMyLocation() {
        if (mMap != null && mLocation != null) {
            val location = mLocation!!
            val latitude = location.latitude
            val longitude = location.longitude
            // Zoom level 15 is roughly street scale; moveCamera jumps there without animating.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
        }
    }
}
