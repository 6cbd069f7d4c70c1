/*
 * Shows a list of explore categories and gathers the device location, acting as the view for an
 * ExplorePresenter that it drives through callbacks. Location is handled step by step: the
 * presenter asks for a permission check, a settings check or a location fix, and each step answers
 * back through a presenter method (allow, deny, ready to get, result), which decides the next
 * call. The location-settings dialog answers through onActivityResult, not through a listener.
 * Category taps go to the presenter, which in turn asks this fragment to redraw a row or open the
 * locations screen for a category.
 */
package com.solviria.eventsthatflow.ui.component.explore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityExploreBinding
import com.solviria.eventsthatflow.domain.model.ExploreCategoryView
import com.solviria.eventsthatflow.ui.component.explore.adapter.ExploreItemClickListener
import com.solviria.eventsthatflow.ui.component.explore.adapter.ExplorersListAdapter
import com.solviria.eventsthatflow.ui.component.explore.presenter.ExplorePresenter
import com.solviria.eventsthatflow.ui.component.explore.view.ExploreView
import com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.tbruyelle.rxpermissions2.RxPermissions

class ExploreFragment : MainNavigationFragment(), ExploreView {

    companion object {

        /**
         * Request code matched in onActivityResult to recognise the answer of the
         * location-settings dialog started in checkLocationDeviceSettings.
         */
        private const val REQUEST_CHECK_SETTINGS = 15
    }

    private lateinit var binding: ActivityExploreBinding
    private lateinit var exploreListAdapter: ExplorersListAdapter

    /**
     * Built on first use, with this fragment as the presenter's view.
     */
    private val presenter: ExplorePresenter by lazy { ExplorePresenter(this) }

    /**
     * One request serves both the settings check and the fallback updates in
     * requestDeviceLocation, so the settings are checked against the same accuracy that is later
     * asked for; intervals are in milliseconds, aiming at an update about every 10 s and taking
     * none faster than every 2 s.
     */
    private val locationRequest = LocationRequest().let {
        it.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        it.setInterval(10000)
        it.setFastestInterval(2000)
        it
    }

    private var isFirstLaunch = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_explore, container, false)
        // The app bar takes its colour from appearance.mainColor each time the view is inflated.
        binding.includeAppBar!!.appBar.setBackgroundColor(appearance.mainColor)
        setNavigationClick(binding.includeAppBar!!.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(binding.includeAppBar!!.toolbar)
        // The adapter is assigned before initExploreList, since setExploreItemList and
        // updateExploreCategoryListItem use this lateinit field and would throw if the presenter
        // called them before it is set.
        exploreListAdapter = ExplorersListAdapter()
        exploreListAdapter.setCategoryClickListener(object : ExploreItemClickListener {
            override fun onExploreCategoryClick(item: ExploreCategoryView) {
                presenter.onCategoryItemClicked(item)
            }
        })
        binding.listExploreCategories.adapter = exploreListAdapter
        binding.listExploreCategories.layoutManager = LinearLayoutManager(context)
        binding.listExploreCategories.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        presenter.initExploreList()
        // Logged once per view creation, so it fires again whenever the view is recreated.
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_EXPLORE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings dialog's code is handled; any other request code, and any result other
        // than OK or CANCELED, leaves the presenter untouched.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.locationReadyToGet()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                presenter.locationPermissionsDeny()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A reload only refreshes the category data; location state is left as it is.
     */
    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.refreshCategoriesData()
        L.d("FRAGMENT_RELOADING_TAG: Content reloading :" + javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its own work when the fragment is destroyed, after the base
        // class has run its teardown.
        presenter.onDestroy()
    }

    override fun checkLocationPermissions() {
        // requestEach emits one result per requested permission, here only coarse location; any
        // denial goes to locationPermissionsDeny. The subscription is held by disposer, and errors
        // are only logged, so in that case the presenter hears nothing.
        disposer.add(RxPermissions(this)
            .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe(
                {
                    if (it.name == Manifest.permission.ACCESS_COARSE_LOCATION && it.granted) {
                        presenter.locationPermissionsAllow()
                    } else {
                        presenter.locationPermissionsDeny()
                    }
                },
                {
                    L.e(it)
                }
            ))
    }

    override fun checkLocationDeviceSettings() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(this@ExploreFragment.requireContext())
        val task = client.checkLocationSettings(builder.build())
        // The current settings already satisfy locationRequest, so the location can be read at
        // once.
        task.addOnSuccessListener {
            presenter.locationReadyToGet()
        }
        // A failure that cannot be resolved, or a dialog that fails to launch, reports nothing to
        // the presenter.
        task.addOnFailureListener { ex ->
            if (ex is ResolvableApiException) {
                try {
                    // Opens the system dialog that lets the user change location settings from
                    // this fragment, so its answer comes back to this fragment's onActivityResult
                    // under REQUEST_CHECK_SETTINGS.
                    startIntentSenderForResult(ex.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
    }

    override fun requestDeviceLocation() {
        val mFusedLocationClient = FusedLocationProviderClient(requireActivity())
        val mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(location: LocationResult) {
                // lastLocation may be null here, and it is passed on unchecked. One fix is enough,
                // so the updates end with it.
                mFusedLocationClient.removeLocationUpdates(this)
                presenter.locationResult(location.lastLocation)
            }
        }
        // A cached fix is used first; live updates start only if the task fails or has no
        // location. Looper.myLooper() is the looper of the thread running this listener, and the
        // callback is delivered there.
        mFusedLocationClient.lastLocation.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                presenter.locationResult(task.result)
            } else {
                // The callback removes the updates once the first one has come.
                mFusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    mLocationCallback,
                    Looper.myLooper()
                )
            }
        }
    }

    override fun setExploreItemList(categoryList: List<ExploreCategoryView>) {
        exploreListAdapter.setCategoryItemList(categoryList)
    }

    override fun updateExploreCategoryListItem(position: Int) {
        // A non-null payload makes RecyclerView hand the payload to the adapter for a partial
        // rebind of that row, rather than a full rebind.
        exploreListAdapter.notifyItemChanged(position, Any())
    }

    override fun startExploreLocationsActivity(item: ExploreCategoryView, currentLocation: Location?) {
        val title = getString(item.exploreCategory.title)
        val code = item.exploreCategory.code
        // Without category data the screen gets an empty venue list, and the query is passed on as
        // null.
        val venues = item.exploreCategoryData?.venues ?: arrayListOf()
        openScreen(
            ExploreLocationsFragment.newInstance(
                title,
                code,
                venues,
                currentLocation,
                item.exploreCategoryData?.query
            )
        )
    }

    /**
     * Fixed key for this screen's navigation drawer entry.
     */
    override fun getNavDrawerItem(): String = "GUIDES_IPHONE"
}
