/*
 * Shows one marker on a map at a latitude and longitude passed in the launching intent, in a
 * pop-up style activity. The companion's start builds that intent, records whether a shared
 * element was given, and picks a fade or a scene transition to match. onCreate stores the
 * coordinates in fields before requesting the map, so onMapReady, which runs later, can place the
 * marker and zoom the camera there. The shared-element flag is read again on destroy so the fade
 * exit is paired only with the fade entry.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.PlayServiceUtils
import com.solviria.eventsthatflow.utils.extention.setSystemUiLightStatusBar

class LocationViewActivity : PopUpActivity(), OnMapReadyCallback {
    private val rootView by lazy { findViewById<ViewGroup>(R.id.root_activity_content) }
    private var googleMap: GoogleMap? = null
    /**
     * Stays 0.0 unless the intent supplies a value, so a missing extra puts the marker at 0,0.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_location)

        if (intent == null) {
            throw RuntimeException("activity must started from start() method")
        }

        val mapFragment = supportFragmentManager.findFragmentByTag("MapItem") as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                // The map fragment is added into the root content view from code under the tag
                // "MapItem"; a restored one is reused instead.
                supportFragmentManager.beginTransaction()
                    .add(rootView.id, it, "MapItem").commit()
            }

        // getDouble already yields 0.0 for a missing key; the elvis also covers a null extras
        // bundle.
        latitude = intent.extras?.getDouble(EXTRA_LATITUDE) ?: 0.0
        longitude = intent.extras?.getDouble(EXTRA_LONGITUDE) ?: 0.0

        // The callback is asynchronous, so the coordinates must be assigned before this call
        // rather than after.
        mapFragment.getMapAsync(this)
        PlayServiceUtils.isGooglePlayServicesAvailable(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        rootView.setSystemUiLightStatusBar()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // For start(activity, 10.5, -20.25) the marker sits at (10.5, -20.25) and the camera
        // centres there at zoom level 15.
        val latLng = LatLng(latitude, longitude)
        this.googleMap?.addMarker(MarkerOptions().position(latLng))
        this.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same fade pair used on entry when the user backs out.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag defaults to false, so an intent without it gets the fade; when a shared element
        // was used, the scene transition is left in charge of the exit.
        if (!intent.getBooleanExtra(EXTRA_IS_SHARED, false)) {
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }

    companion object {
        private const val EXTRA_LATITUDE = "com.solviria.eventsthatflow.ui.common.LocationViewActivity#latitude"
        private const val EXTRA_LONGITUDE = "com.solviria.eventsthatflow.ui.common.LocationViewActivity#longitude"
        private const val EXTRA_IS_SHARED = "com.solviria.eventsthatflow.ui.common.LocationViewActivity#is_shared"
        /**
         * sharedElement must carry a transitionName to use as the scene transition's shared name.
         */
        fun start(activity: Activity, lat: Double, lon: Double, sharedElement: View? = null) {
            val intent = Intent(activity, LocationViewActivity::class.java).apply {
                putExtra(EXTRA_LATITUDE, lat)
                putExtra(EXTRA_LONGITUDE, lon)
            }
            if (sharedElement == null) {
                intent.putExtra(EXTRA_IS_SHARED, false)
            } else {
                intent.putExtra(EXTRA_IS_SHARED, true)
            }
            // Fade in without a shared element, otherwise a scene transition on it
            val transitionOptions = if (sharedElement == null) {
                ActivityOptions.makeCustomAnimation(activity, R.anim.alpha_in, R.anim.alpha_out).toBundle()
            } else {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    sharedElement,
                    sharedElement.transitionName
                ).toBundle()
            }
            // The options bundle carries the chosen entry animation into the system's activity
            // start.
            activity.startActivity(intent, transitionOptions)
        }
    }
}
