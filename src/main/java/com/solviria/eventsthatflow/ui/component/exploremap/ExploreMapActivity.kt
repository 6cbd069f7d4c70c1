/*
 * Shows one location on an embedded Google map and hands directions off to external map apps.
 * onCreate reads the optional Location extra, wires the directions button to the presenter and
 * requests the map asynchronously. Only once onMapReady has stored the map does it ask the
 * presenter to load the link, so the later showMarker callback finds a map to draw on. Directions
 * clicks go through the presenter and come back to openGoogleMap, which launches a geo URI intent.
 * The presenter is never assigned in this class, yet the click listener, onMapReady and onDestroy
 * all read it.
 */
package com.solviria.eventsthatflow.ui.component.exploremap

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.main.PopUpActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.fixInsets

import java.util.Locale

/**
 * Class is responsible for displaying map of venues
 */
class ExploreMapActivity : PopUpActivity(), OnMapReadyCallback, ExploreMapView {

    /**
     * Must be set before the map becomes ready, a directions click or onDestroy, or reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ExploreMapPresenter

    /**
     * Null until onMapReady delivers the map; until then showMarker does nothing.
     */
    private var map: GoogleMap? = null
    /**
     * Lazy because getString needs the activity's resources, which are not available while fields
     * are initialised.
     */
    private val MENU_ITEM_APPLE_MAP by lazy { getString(R.string.explore_use_apple_maps) }
    private val MENU_ITEM_GOOGLE_MAP by lazy { getString(R.string.explore_use_google_maps) }
    private val MENU_ITEM_CITY_MAP by lazy { getString(R.string.explore_use_citymapper) }
    private var location: Location? = null
    /**
     * This order fixes the dialog's positions: showDialog's listener receives a position and looks
     * up its label here, so position 1 is the Google Maps entry.
     */
    private val menu by lazy { listOf(MENU_ITEM_APPLE_MAP, MENU_ITEM_GOOGLE_MAP, MENU_ITEM_CITY_MAP) }
    private var directions: Button? = null

    // Activity
    //--------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore_map)
        // The same appearance colour is applied to the directions button in onPostCreate.
        findViewById<AppBarLayout>(R.id.app_bar).setBackgroundColor(AppearanceHandler.getAppearance("GUIDES_IPHONE").mainColor)
        val container = findViewById<ViewGroup>(R.id.linear_layout)
        container.fixInsets()

        // May be null; the presenter uses it only when the loaded link has no location of its own.
        location = intent.getParcelableExtra(EXTRA_LOCATION)
        directions = findViewById(R.id.directions)
        // The presenter ignores this click until it has resolved a position.
        directions?.setOnClickListener { presenter.onDirectionsClick() }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // The map arrives later through onMapReady; nothing is loaded before that.
        mapFragment.getMapAsync(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        directions?.setBackgroundColor(AppearanceHandler.getAppearance("GUIDES_IPHONE").mainColor)
    }

    // Maps
    //--------------------------------------------

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Loading starts only after the map is stored, so the presenter's marker is not lost to a
        // null map.
        presenter.loadLink(location)
        val settings = map?.uiSettings
        // Hides the map's built-in toolbar, leaving directions to the app's own button.
        settings?.isMapToolbarEnabled = false
    }

    override fun showMarker(marker: MarkerOptions) {
        map?.apply {
            addMarker(marker)
            // Jumps without animation to the marker at street-level zoom 15.
            moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 15.0f))
        }
    }

    // Presenter callbacks
    //--------------------------------------------

    override fun setWidowTitle(title: String) {}

    /**
     * The listener compares the chosen entry's label with the three menu labels, so each choice
     * reaches the matching branch.
     */
    override fun showDialog(position: LatLng) {
        AppBottomSheetDialogFragment().Builder()
                .setClickListener { item ->
                    if (menu[item] == MENU_ITEM_APPLE_MAP) {
                        L.d("apple maps")
                    } else if (menu[item] == MENU_ITEM_GOOGLE_MAP) {
                        L.d("google maps")
                        openGoogleMap(position)
                    } else if (menu[item] == MENU_ITEM_CITY_MAP) {
                        L.d("citymapper")
                        openCityMapper(position)
                    }
                }
                .setHeader(getString(R.string.explore_direction), getString(R.string.explore_direction_app_choise))
                .setItems(menu.map { AppBottomSheetDialogFragment.Item(it) })
                .build()
                .show(supportFragmentManager, "menu")
    }

    /**
     * The q part repeats the coordinates so the map app pins the point rather than only centring
     * on it; for example 51.5, -0.12 gives geo:51.500000,-0.120000?q=51.500000,-0.120000.
     */
    override fun openGoogleMap(position: LatLng) {
        // geo URIs need a dot as decimal separator whatever the device locale is
        val uri = String.format(Locale.US, "geo:%f,%f?q=%f,%f", position.latitude, position.longitude, position.latitude, position.longitude)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    override fun openCityMapper(position: LatLng) {
        // The US locale keeps dots as decimal separators, and endcoord carries the destination
        // with six decimals, the same precision %f gives.
        val uri = String.format(Locale.US, "geo:%f,%f?endcoord=%.6f,%.6f", position.latitude, position.longitude, position.latitude, position.longitude)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    companion object {

        const val EXTRA_LINK_ID = "com.solviria.eventsthatflow.EXTRA_LINK_ID"
        const val EXTRA_LOCATION = "com.solviria.eventsthatflow.EXTRA_LOCATION"

        /**
         * Builds the intent that onCreate reads; location defaults to null, which leaves the
         * presenter to rely on the link's own location.
         */
        fun start(context: Context, args: Long?, location: Location? = null) {
            val intent = Intent(context, ExploreMapActivity::class.java)
            intent.putExtra(EXTRA_LINK_ID, args)
            intent.putExtra(EXTRA_LOCATION,location)
            context.startActivity(intent)
        }
    }
}
