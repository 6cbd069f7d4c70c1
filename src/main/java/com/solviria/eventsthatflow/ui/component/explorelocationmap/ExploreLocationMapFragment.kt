/*
 * Shows one venue or linked location on a Google map and hands off to an outside map app for
 * directions. One of two newInstance factories stores its inputs in the arguments bundle, and the
 * lazily built presenter reads them back, with fallbacks for any key that factory left out.
 * onCreateView sets up the toolbar, colors and directions button, then asks for the map
 * asynchronously. Only after onMapReady has stored the GoogleMap does it call
 * presenter.initializeMap, so showMarker depends on that order.
 */
package com.solviria.eventsthatflow.ui.component.explorelocationmap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import java.util.Locale

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.explorelocationmap.presenter.ExploreLocationMapPresenter
import com.solviria.eventsthatflow.ui.component.explorelocationmap.view.ExploreLocationMapView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar

class ExploreLocationMapFragment : MainNavigationFragment(), OnMapReadyCallback, ExploreLocationMapView {

    /**
     * The presenter is built on first use, after the arguments are set, and each missing key falls
     * back to a default. For example, newInstance(name, location) stores no link id, so the
     * presenter receives -1L.
     */
    private val presenter: ExploreLocationMapPresenter by lazy {
        ExploreLocationMapPresenter(
            this,
            arguments?.getParcelable(KEY_LOCATION) ?: ExploreVenueLocation("", "", ""),
            arguments?.getString(KEY_LOCATION_NAME) ?: "",
            arguments?.getLong(EXTRA_LINK_ID, -1L) ?: -1L,
            arguments?.getParcelable<Location>(EXTRA_LOCATION)
        )
    }
    private lateinit var directions: Button
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    /**
     * Set only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_explore_location_map, container, false)

        directions = view.findViewById(R.id.directions)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)

        setNavigationClick(toolbar)
        toolbar.showArrow(false)

        appBar.setBackgroundColor(appearance.mainColor)

        directions.setOnClickListener { presenter.onDirectionsClick() }
        directions.background.setTint(appearance.mainColor)

        (childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync(this)

        return view
    }

    /**
     * Does nothing: the address is not drawn on this map.
     */
    override fun showAddressOnMap(address: String) = Unit

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The map is stored first, so any view calls made while initializeMap runs can already
        // reach it.
        presenter.initializeMap()
        googleMap.uiSettings.isMapToolbarEnabled = false
    }

    override fun setWindowTitle(title: String) {
        toolbar.title = title
    }

    override fun showMarker(marker: MarkerOptions) {
        googleMap.addMarker(marker)
        // Centers the camera on the marker at zoom level 15.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 15f))
    }

    override fun showDialog(position: LatLng, address: String?) {

        // When the address is null or empty, the coordinates are used instead. Locale.US keeps a
        // dot as the decimal separator, so position 40.5, -3.25 gives "40.500000,-3.250000",
        // because %f prints six decimals.
        val addressQuery = address.takeIf { !it.isNullOrEmpty() } ?: String.format(
            Locale.US,
            "%f,%f",
            position.latitude,
            position.longitude
        )
        // With no address, for example, the result is
        // "geo:40.500000,-3.250000?q=40.500000,-3.250000".
        val strUri =
            "geo:" + String.format(Locale.US, "%f,%f", position.latitude, position.longitude) + "?q=" + addressQuery
        val gmmIntentUri = Uri.parse(strUri)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        val packageManager = activity!!.packageManager
        // Lists the installed activities that can view this geo URI.
        val activities = packageManager.queryIntentActivities(mapIntent, 0)

        val apps = mutableListOf<String>()
        // Labels are added in the same order as the activities, so an index picked in the sheet
        // maps to the matching activity. Packages whose name contains "google" get a prefix, so a
        // label "Maps" becomes "Google Maps".
        activities.forEach {
            if (it.activityInfo.packageName.lowercase(Locale.getDefault()).contains("google")) {
                apps.add("Google ${it.loadLabel(activity?.packageManager)}")
            } else {
                apps.add(it.loadLabel(activity?.packageManager).toString())
            }
        }

        // With no handler nothing happens. With exactly one, it is launched directly, and the
        // intent is limited to that package.
        when (activities.size) {
            0 -> Unit
            1 -> {
                val locationIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                locationIntent.setPackage(activities[0].activityInfo.packageName)
                startActivity(locationIntent)
            }

            else -> {
                if (apps.isNotEmpty()) {
                    // With several handlers, the user picks one from a bottom sheet, and the
                    // intent is limited to the chosen package. If fragmentManager is null, the
                    // sheet is not shown.
                    AppBottomSheetDialogFragment().Builder()
                        .setClickListener { index ->
                            val locationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
                            locationIntent.setPackage(activities[index].activityInfo.packageName)
                            startActivity(locationIntent)
                        }
                        .setHeader(
                            getString(R.string.explore_directions),
                            getString(R.string.explore_direction_app_choise)
                        )
                        .setItems(apps.map { item -> AppBottomSheetDialogFragment.Item(item) })
                        .build()
                        .show(fragmentManager ?: return, "menu")
                }
            }
        }
    }

    override fun getNavDrawerItem() = "GUIDES_IPHONE"

    companion object {
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapActivity#"
        const val KEY_LOCATION = EXTRA + "#location"
        const val KEY_LOCATION_NAME = EXTRA + "#location_name"

        /**
         * This factory stores no link id or domain Location, so the presenter gets -1L and null
         * for those.
         */
        fun newInstance(name: String, location: ExploreVenueLocation): ExploreLocationMapFragment {
            val fragment = ExploreLocationMapFragment()

            val bundle = Bundle()
            bundle.putString(KEY_LOCATION_NAME, name)
            bundle.putParcelable(KEY_LOCATION, location)

            fragment.arguments = bundle

            return fragment
        }

        const val EXTRA_LINK_ID =
            "com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment#LINK_ID"

        const val EXTRA_LOCATION =
            "com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment#location"

        /**
         * This factory stores no venue location or name, so the presenter gets an
         * ExploreVenueLocation of three empty strings and an empty name.
         */
        fun newInstance(linkId: Long, location: Location? = null) = ExploreLocationMapFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_LINK_ID, linkId)
                putParcelable(EXTRA_LOCATION, location)
            }
        }
    }
}
