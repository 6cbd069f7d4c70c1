/*
 * Shows one explore venue by turning presenter calls into views. newInstance packs the venue and
 * its photo URL into arguments, and onViewCreated reads them back to start
 * ExploreVenueDetailsPresenter. The presenter then calls the add, hide and load methods to fill
 * the header, the address map and a vertical details list, in call order. User actions go back to
 * the presenter. The phone row waits on CALL_PHONE, keeping the number in pendingPhone, and ride
 * orders wait on fine location before callOrderMethod runs.
 */
package com.solviria.eventsthatflow.ui.component.exploredetails

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.ExploreVenueOpenTime
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.exploredetails.presenter.ExploreVenueDetailsPresenter
import com.solviria.eventsthatflow.ui.component.exploredetails.view.ExploreVenueDetailsView
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.extention.checkRuntimePermission
import com.solviria.eventsthatflow.utils.extention.gone

/**
 * Details of one explore venue (image, name, description, address with a static map, contact,
 * price, opening hours and tips), filled by ExploreVenueDetailsPresenter. The phone row calls the
 * venue, the ride rows hand the pickup and the venue to Uber or Lyft, the map opens the venue map.
 */
class ExploreVenueDetailsFragment : MainNavigationFragment(R.layout.fragment_explore_venue_details),
    ExploreVenueDetailsView {

    companion object {
        private const val EXTRA_VENUE_DETAILS = "com.solviria.eventsthatflow.ui.component.exploredetails.ExploreVenueDetailsFragment#venue_details"
        private const val EXTRA_VENUE_PHOTO_URL = "com.solviria.eventsthatflow.ui.component.exploredetails.ExploreVenueDetailsFragment#venue_photo_url"
        /**
         * Request codes that onRequestPermissionsResult uses to pick which deferred action to run
         * after the user grants access.
         */
        private const val REQUEST_CODE_CALL_PHONE = 71
        private const val REQUEST_CODE_LOCATION = 72

        /**
         * The only way to build the fragment: onViewCreated reads both arguments back. A missing
         * venue throws at the !! there, while a missing photo URL becomes an empty string.
         */
        fun newInstance(venueDetails: ExploreVenueDetails, venuePhotoUrl: String) = ExploreVenueDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_VENUE_DETAILS, venueDetails)
                putString(EXTRA_VENUE_PHOTO_URL, venuePhotoUrl)
            }
        }
    }

    /**
     * Lazy, so the presenter is built on first use, with this fragment as its view.
     */
    private val presenter by lazy { ExploreVenueDetailsPresenter(this) }

    /**
     * Kept from onViewCreated, and every view callback looks its targets up here. The presenter
     * must not call into the view before onViewCreated, or the uninitialized property throws.
     */
    private lateinit var rootView: View

    /** The call waiting for the phone permission. */
    private var pendingPhone: String? = null

    override fun getNavDrawerItem(): String = "GUIDES_IPHONE"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        view.findViewById<View>(R.id.app_bar).setBackgroundColor(appearance.mainColor)
        view.findViewById<AppToolbar>(R.id.toolbar).apply {
            showArrow(true)
            setNavigationOnClickListener { closeFragment() }
        }
        view.findViewById<View>(R.id.imageView_venueDetails_map).setOnClickListener { presenter.onMapClick() }

        val arguments = requireArguments()
        presenter.init(
            arguments.getParcelable(EXTRA_VENUE_DETAILS)!!,
            arguments.getString(EXTRA_VENUE_PHOTO_URL) ?: ""
        )
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun loadVenueImage(url: String) {
        GlideApp.with(this).load(url).into(rootView.findViewById<ImageView>(R.id.imageView_venueDetails_image))
    }

    override fun addSubtitle(text: String) {
        rootView.findViewById<TextView>(R.id.textView_venueDetails_subtitle).text = text
    }

    override fun addTitle(text: String) {
        rootView.findViewById<TextView>(R.id.textView_venueDetails_title).text = text
        rootView.findViewById<AppToolbar>(R.id.toolbar).title = text
    }

    override fun hideDescriptionBlock() {
        rootView.findViewById<View>(R.id.textView_venueDetails_description).gone()
    }

    override fun addDescription(text: String) {
        rootView.findViewById<TextView>(R.id.textView_venueDetails_description).text = text
    }

    override fun addAddress(text: String) {
        rootView.findViewById<TextView>(R.id.textView_venueDetails_address).text = text
    }

    /**
     * A row without an action gets no click listener and stays plain text.
     */
    override fun addSimpleDetailsItem(iconResId: Int, text: String, action: DetailsItemClickListener?) {
        addDetailsRow(iconResId, text).apply {
            action?.let { listener -> setOnClickListener { listener.onItemClick() } }
        }
    }

    /**
     * The price tier is a lone icon added to the details list, with no text beside it.
     */
    override fun addPriceSimpleDetailItem(priceTierIcon: Int) {
        rootView.findViewById<LinearLayout>(R.id.linearLayout_venueDetails_details)
            .addView(ImageView(requireContext()).apply { setImageResource(priceTierIcon) })
    }

    /**
     * Gives one line for the status, if there is one, then one line per timeframe as days and
     * intervals joined by ": ". A null part is dropped along with its separator. Example: status
     * "Open now" and a timeframe with days "Mon-Fri" and intervals "9-17" give "Open now" and
     * "Mon-Fri: 9-17" on two lines.
     */
    override fun addTimeSimpleDetails(iconResId: Int, openTime: ExploreVenueOpenTime) {
        val lines = listOfNotNull(openTime.status) +
                openTime.timeframes.map { listOfNotNull(it.days, it.openIntervals).joinToString(": ") }
        addDetailsRow(iconResId, lines.joinToString("\n"))
    }

    /**
     * Builds a text row with the icon at the start edge (the right side in right-to-left layouts),
     * padded by a dimension resource. It is appended to the details list, so rows appear in the
     * order the presenter adds them.
     */
    private fun addDetailsRow(iconResId: Int, text: String) = TextView(requireContext()).apply {
        this.text = text
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.explore_venue_details_row_padding)
        this@ExploreVenueDetailsFragment.rootView.findViewById<LinearLayout>(R.id.linearLayout_venueDetails_details).addView(this)
    }

    override fun openUrlInBrowser(url: String) {
        // The URL goes to whatever app handles ACTION_VIEW. If none does, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun startMapActivity(name: String, location: ExploreVenueLocation) {
        openScreen(ExploreLocationMapFragment.newInstance(name, location))
    }

    /**
     * The image URL is url followed by the string resource named by googleMapsApiKeyResId, so url
     * must already end where that value belongs.
     */
    override fun loadVenueLocationImage(url: String, googleMapsApiKeyResId: Int) {
        GlideApp.with(this)
            .load(url + getString(googleMapsApiKeyResId))
            .into(rootView.findViewById<ImageView>(R.id.imageView_venueDetails_map))
    }

    override fun hideTips() {
        rootView.findViewById<View>(R.id.linearLayout_venueDetails_tips).gone()
    }

    override fun addTipItem(text: String, userPhotoUrl: String?) {
        rootView.findViewById<LinearLayout>(R.id.linearLayout_venueDetails_tips)
            .addView(TextView(requireContext()).apply { this.text = text })
    }

    /**
     * The pickup and the venue coordinates go into query parameters. The link opens through
     * openUrlInBrowser, so the system picks the handling app. orderLyft below uses destination in
     * place of dropoff.
     */
    override fun orderUber(pickupLocation: Location, destinationLocation: ExploreVenueLocation) {
        openUrlInBrowser(
            "https://m.uber.com/ul/?action=setPickup" +
                    "&pickup[latitude]=${pickupLocation.latitude}&pickup[longitude]=${pickupLocation.longitude}" +
                    "&dropoff[latitude]=${destinationLocation.lat}&dropoff[longitude]=${destinationLocation.lng}"
        )
    }

    override fun orderLyft(pickupLocation: Location, destinationLocation: ExploreVenueLocation) {
        openUrlInBrowser(
            "https://lyft.com/ride?id=lyft" +
                    "&pickup[latitude]=${pickupLocation.latitude}&pickup[longitude]=${pickupLocation.longitude}" +
                    "&destination[latitude]=${destinationLocation.lat}&destination[longitude]=${destinationLocation.lng}"
        )
    }

    /**
     * The number is stored before the check, so doCall finds it whether it runs from the check's
     * callback or later from onRequestPermissionsResult.
     */
    override fun checkPermissionAndDoCall(phone: String) {
        pendingPhone = phone
        checkRuntimePermission(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PHONE, { doCall() })
    }

    /**
     * Ordering a ride needs the fine location for the pickup. callOrderMethod runs either from the
     * callback or after the grant arrives.
     */
    override fun checkLocationPermissions() {
        checkRuntimePermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_LOCATION,
            { presenter.callOrderMethod() }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result (the request was interrupted) or any denial drops the pending action.
        // The stored phone stays until the next checkPermissionAndDoCall overwrites it.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        when (requestCode) {
            REQUEST_CODE_CALL_PHONE -> doCall()
            REQUEST_CODE_LOCATION -> presenter.callOrderMethod()
        }
    }

    private fun doCall() {
        // A null pendingPhone starts nothing. ACTION_CALL dials immediately, unlike ACTION_DIAL,
        // which is why CALL_PHONE must be granted first.
        pendingPhone?.let { startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$it"))) }
    }
}
