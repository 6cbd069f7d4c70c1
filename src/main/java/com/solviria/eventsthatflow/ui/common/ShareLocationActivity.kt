/*
 * Shows a map with the user's current position and returns one location fix to the caller as an
 * activity result. onCreate offers to open location settings when location is off and asks for the
 * map; onMapReady checks permissions and starts continuous updates that move a single marker. The
 * share button runs sendLocation, which checks location and permission and then calls
 * doLocationShare; it waits for one fix, removes its callback and hands the fix to share, which
 * sets the result and finishes. Permission answers and returns from settings come back through
 * getMapAsync or doLocationShare, and onDestroy unregisters both location callbacks.
 */
package com.solviria.eventsthatflow.ui.common

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityShareLocationBinding
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission
import com.solviria.eventsthatflow.utils.extention.fixInsets
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.isLocationOn
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class ShareLocationActivity : PopUpActivity(), OnMapReadyCallback {

    companion object {
        /**
         * Extra key under which share stores the Location in the result intent; callers read it
         * with this key after RESULT_OK.
         */
        const val RESULT_LOCATION =
            "com.solviria.eventsthatflow.ui.common.ShareLocationActivity#location"

        private const val EXTRA_MAIN_COLOR =
            "com.solviria.eventsthatflow.ui.common.ShareLocationActivity#main_color"

        /**
         * Two permission request codes let onRequestPermissionsResult tell a share attempt apart
         * from the map's own location updates.
         */
        private const val REQUEST_CODE_SHARE_LOCATION = 500

        private const val REQUEST_CODE_UPDATE_LOCATION = 501

        /**
         * Used only when opening location settings from onCreate, so onActivityResult can reload
         * the map when the user returns.
         */
        private const val REQUEST_CODE_ENABLE_GPS = 502

        /**
         * The colour paints the app bar; without the extra, mainColor falls back to
         * Color.TRANSPARENT.
         */
        fun getStartIntent(context: Context, mainColor: Int): Intent {
            val intent = Intent(context, ShareLocationActivity::class.java)
            intent.putExtra(EXTRA_MAIN_COLOR, mainColor)
            return intent
        }
    }

    /**
     * Shared by the map updates and the share fix: balanced accuracy, updates about every 10 s,
     * and fixes accepted as often as every 2 s.
     */
    private val locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        interval = 10000L
        fastestInterval = 2000L
    }

    private lateinit var binding: ActivityShareLocationBinding

    private var googleMap: GoogleMap? = null

    /**
     * The callback for the share fix; it is kept in a field so doLocationShare reuses it and
     * onDestroy can remove it.
     */
    private var sendLocationCallback: LocationCallback? = null

    /**
     * The callback for continuous map updates; it is created once in onMapReady and removed in
     * onDestroy.
     */
    internal var locationCallback: LocationCallback? = null

    /**
     * The value is lazy, so the intent is read only on first use in onCreate, after the activity
     * is attached.
     */
    private val mainColor: Int by lazy { intent.getIntExtra(EXTRA_MAIN_COLOR, Color.TRANSPARENT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_location)

        with(binding.includeAppBar.toolbar) {
            showArrow()
            setNavigationOnClickListener {
                finish()
            }
            setTitle(R.string.chat_media_share_location)
        }
        binding.includeAppBar.appBar.setBackgroundColor(mainColor)

        binding.btnShareLocation.setOnSingleClickListener {
            sendLocation()
        }

        binding.llContent.fixInsets()

        // When location is off, this offers the settings screen; choosing "no" leaves the map
        // request below to go ahead anyway.
        this.isLocationOn() { isOn ->
            if (!isOn) {
                this.alertDialog(
                    titleRes = R.string.want_to_enable,
                    messageRes = R.string.location_not_active,
                    rightButtonTextRes = R.string.yes,
                    leftButtonTextRes = R.string.no,
                    rightButtonAction = {
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_CODE_ENABLE_GPS
                        )
                    }
                )
            }
        }

        (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
            .getMapAsync(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // On return from settings, the map is requested again only if location is now on, so
            // onMapReady reruns and starts updates.
            REQUEST_CODE_ENABLE_GPS -> {
                this.isLocationOn() { isOn ->
                    if (isOn) {
                        (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
                            .getMapAsync(this)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_SHARE_LOCATION -> {
                // Sharing goes ahead only if every permission was granted; an empty array, as from
                // a cancelled request, or any denial does nothing.
                if (grantResults.isNotEmpty()) {
                    val notOk = grantResults.find { it != PackageManager.PERMISSION_GRANTED }
                    when {
                        notOk == null -> {
                            doLocationShare()
                        }
                    }
                }
            }
            // After a grant, asking for the map again reruns onMapReady, and its permission check
            // now passes.
            REQUEST_CODE_UPDATE_LOCATION -> {
                if (grantResults.isNotEmpty()) {
                    val notOk = grantResults.find { it != PackageManager.PERMISSION_GRANTED }
                    when {
                        notOk == null -> {
                            (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment)
                                .getMapAsync(this)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Both callbacks are removed, so the fused provider stops calling into a destroyed
        // activity, and each field is nulled.
        val updatesCallback = locationCallback
        if (updatesCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(updatesCallback)
            locationCallback = null
        }

        val shareCallback = sendLocationCallback
        if (shareCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(shareCallback)
            sendLocationCallback = null
        }
    }

    override fun onMapReady(_googleMap: GoogleMap) {
        googleMap = _googleMap

        _googleMap.uiSettings.isMapToolbarEnabled = false
        _googleMap.uiSettings.isMyLocationButtonEnabled = true

        // A permission answer under REQUEST_CODE_UPDATE_LOCATION is handled in
        // onRequestPermissionsResult by requesting the map again.
        checkRuntimePermission(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), REQUEST_CODE_UPDATE_LOCATION, {
            _googleMap.isMyLocationEnabled = true

            val client = LocationServices.getFusedLocationProviderClient(this)

            // Only a callback made in this same run captures this variable; when locationCallback
            // already exists, the old callback keeps its own value, so a rerun does not recentre
            // the camera.
            var firstLocation: Location? = null
            if (locationCallback == null) {
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(location: LocationResult) {
                        val lastLocation = location.lastLocation
                        if (lastLocation != null) {
                            // The map is cleared first, so only one marker shows, for the latest
                            // fix, though clear also removes anything else drawn.
                            _googleMap.clear()

                            val latLng = LatLng(lastLocation.latitude, lastLocation.longitude)
                            _googleMap.addMarker(
                                MarkerOptions()
                                    .position(latLng)
                                    .title(getString(R.string.chat_media_my_location))
                            )
                            // Center the camera only on the first received fix
                            if (firstLocation == null) {
                                // The first fix zooms to level 15; later fixes only move the
                                // marker, so any panning by the user is kept.
                                _googleMap.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        latLng,
                                        15f
                                    )
                                )
                                firstLocation = location.lastLocation
                            }
                        } else {
                            // An update without a location shows the retry dialog, but the updates
                            // stay registered.
                            this@ShareLocationActivity.showTryAgainDialog()
                        }
                    }
                }
            }

            // With a null looper, results arrive on the calling thread's looper, here the main
            // thread, so the map can be changed directly.
            client.requestLocationUpdates(locationRequest, locationCallback, null)
        })
    }

    /**
     * Unlike onCreate, this opens settings without a request code, so the user must tap share
     * again after turning location on.
     */
    private fun sendLocation() {
        this.isLocationOn() { isOn ->
            if (!isOn) {
                this.alertDialog(
                    titleRes = R.string.want_to_enable,
                    messageRes = R.string.location_not_active,
                    rightButtonTextRes = R.string.yes,
                    leftButtonTextRes = R.string.no,
                    rightButtonAction = {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                )
            } else {
                checkRuntimePermission(
                    arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
                    REQUEST_CODE_SHARE_LOCATION,
                    {
                        doLocationShare()
                    }
                )
            }
        }
    }

    /**
     * The callback is built only once and reused if the user taps share again before a fix
     * arrives.
     */
    internal fun doLocationShare() {
        val client = LocationServices.getFusedLocationProviderClient(this)

        if (sendLocationCallback == null) {
            sendLocationCallback = object : LocationCallback() {
                override fun onLocationResult(location: LocationResult) {
                    val lastLocation = location.lastLocation
                    if (lastLocation != null) {
                        binding.pbShareLocationProgress.gone()

                        share(lastLocation)
                    } else {
                        this@ShareLocationActivity.showTryAgainDialog()
                    }

                    // Only a single fix is needed for sharing
                    sendLocationCallback?.let { callback ->
                        client.removeLocationUpdates(callback)
                    }

                    binding.pbShareLocationProgress.gone()
                }
            }
        }

        // The progress bar stays visible until the first location result reaches
        // sendLocationCallback.
        binding.pbShareLocationProgress.show()

        client.requestLocationUpdates(locationRequest, sendLocationCallback, null)
    }

    /**
     * Location is Parcelable, so it goes straight into the result intent; finish then returns
     * RESULT_OK to the caller.
     */
    private fun share(location: Location) {
        val intent = Intent()
        intent.putExtra(RESULT_LOCATION, location)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
