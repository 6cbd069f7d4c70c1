/*
 * Presents one venue's details on an ExploreVenueDetailsView. init stores the venue and pushes the
 * image, title, description, address, detail rows and tips to the view, in that order. The phone,
 * website, Lyft and Uber rows carry DetailsItemClickListener callbacks that lead back into this
 * presenter. A ride tap records the chosen OrderButton and asks the view to check location
 * permissions. callOrderMethod later reads that recorded choice, together with the last known
 * location, to start the order.
 */
package com.solviria.eventsthatflow.ui.component.exploredetails.presenter

import android.content.Context
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.ExploreVenueContact
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import com.solviria.eventsthatflow.domain.model.ExploreVenueLocation
import com.solviria.eventsthatflow.domain.model.ExploreVenueSubtitle
import com.solviria.eventsthatflow.domain.model.ExploreVenueTip
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.exploredetails.DetailsItemClickListener
import com.solviria.eventsthatflow.ui.component.exploredetails.view.ExploreVenueDetailsView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

class ExploreVenueDetailsPresenter(view: ExploreVenueDetailsView) : BasePresenter<ExploreVenueDetailsView>(view) {

    private val context: Context by inject()
    private val resProvider: ResProviderImpl by inject()

    /**
     * Set only by init; callOrderMethod and onMapClick throw UninitializedPropertyAccessException
     * if they run before init.
     */
    private lateinit var venueDetails: ExploreVenueDetails
    /**
     * Remembers which ride row was tapped across the asynchronous permission check; it stays null
     * until orderUber or orderLyft runs.
     */
    private var orderButton: OrderButton? = null

    fun init(venueDetails: ExploreVenueDetails, venueImageUrl: String) {
        this.venueDetails = venueDetails

        view?.loadVenueImage(venueImageUrl)
        buildTitleAndSubtitle(venueDetails)
        buildDescription(venueDetails)
        buildAddress(venueDetails)
        buildSimpleDetails(venueDetails)
        buildTips(venueDetails)
    }


    /**
     * Expects orderUber or orderLyft to have set orderButton first; with a null button the
     * location still loads but nothing is ordered.
     */
    fun callOrderMethod(){
        val locationProvider = ReactiveLocationProvider(context)
        // The subscription is kept in the shared disposables; a location error is only logged and
        // no order starts.
        disposables += locationProvider.lastKnownLocation.subscribe ({
            when(orderButton){
                OrderButton.UBER_BUTTON -> {
                    view?.orderUber(it, venueDetails.location)
                }
                OrderButton.LYFT_BUTTON ->{
                    view?.orderLyft(it, venueDetails.location)
                }
                null -> {}
            }
        }, {
            L.e(it)
        })
    }

    fun onMapClick() {
        view?.startMapActivity(venueDetails.name ?: EMPTY_STRING, venueDetails.location)
    }

    private fun buildTitleAndSubtitle(venueDetails: ExploreVenueDetails) {
        view?.addTitle(venueDetails.name ?: EMPTY_STRING)

        // Guards getSubtitleString, whose trimming needs at least one subtitle.
        if (venueDetails.subtitles.isNotEmpty())
            view?.addSubtitle(getSubtitleString(venueDetails.subtitles))
    }

    private fun buildAddress(venueDetails: ExploreVenueDetails) {
        // The map image is requested only when both coordinates exist, so the URL never contains a
        // null coordinate; the text address is always shown, as an empty string when missing.
        if (venueDetails.location.lat != null && venueDetails.location.lng != null)
            view?.loadVenueLocationImage(
                    getLocationImageUrl(venueDetails.location),
                    R.string.google_maps_key)

        view?.addAddress(venueDetails.location.address ?: EMPTY_STRING)
    }

    private fun buildDescription(venueDetails: ExploreVenueDetails) {
        if (venueDetails.description != null)
            view?.addDescription(venueDetails.description)
        else
            view?.hideDescriptionBlock()
    }

    /**
     * Rows reach the view in this order: hours, rating, price, phone, website, Lyft, Uber. The
     * Lyft and Uber rows are added for every venue.
     */
    private fun buildSimpleDetails(venueDetails: ExploreVenueDetails) {
        // Hours are shown only when openTime and its status are both present.
        if (venueDetails.openTime != null && venueDetails.openTime.status != null)
            view?.addTimeSimpleDetails(
                    R.drawable.ic_explore_location_details_hours,
                    venueDetails.openTime)

        if (venueDetails.rating != null)
            view?.addSimpleDetailsItem(
                    R.drawable.ic_explore_location_details_rating,
                    getRatingString(venueDetails.rating, venueDetails.ratingSignals))

        if (venueDetails.price.tier != null)
            // Tiers outside 1 to 4 throw here, because getPriceTireImage has no image for them.
            view?.addPriceSimpleDetailItem(getPriceTireImage(venueDetails.price.tier))

        if (venueDetails.contact.phone != null)
            view?.addSimpleDetailsItem(
                R.drawable.ic_explore_location_details_phone_number,
                getPhoneString(venueDetails.contact),
                action = object : DetailsItemClickListener {
                    override fun onItemClick() {
                        doCall(venueDetails.contact.phone)
                    }
                })

        if (venueDetails.url != null)
            view?.addSimpleDetailsItem(
                R.drawable.ic_explore_location_details_website_url,
                resProvider.res.getString(R.string.explore_visit_website),
                action = object : DetailsItemClickListener {
                    override fun onItemClick() {
                        goToWebSite(venueDetails.url)
                    }
                })

        view?.addSimpleDetailsItem(
            R.drawable.ic_explore_location_details_lyft,
            resProvider.res.getString(R.string.explore_order_lyft),
            action = object : DetailsItemClickListener {
                override fun onItemClick() {
                    orderLyft()
                }
            })

        view?.addSimpleDetailsItem(
            R.drawable.ic_explore_location_details_uber,
            resProvider.res.getString(R.string.explore_order_uber),
            action = object : DetailsItemClickListener {
                override fun onItemClick() {
                    orderUber()
                }
            })
    }

    /**
     * Only records the choice and starts the permission check; the order itself waits for
     * callOrderMethod.
     */
    private fun orderUber(){
        orderButton = OrderButton.UBER_BUTTON
        view?.checkLocationPermissions()
    }

    private fun orderLyft(){
        orderButton = OrderButton.LYFT_BUTTON
        view?.checkLocationPermissions()
    }

    private fun goToWebSite(url: String){
        view?.openUrlInBrowser(url)
    }

    private fun doCall(phone: String) {
        view?.checkPermissionAndDoCall(phone)
    }

    private fun buildTips(venueDetails: ExploreVenueDetails) {
        // A non-empty list whose tips all lack text shows no tip items but does not call hideTips.
        if (venueDetails.tips.isEmpty()) view?.hideTips()
        else {
            for (tip: ExploreVenueTip in venueDetails.tips) {
                // Tips with null or empty text are skipped.
                if (!tip.text.isNullOrEmpty())
                    view?.addTipItem(tip.text.toString(), getUserPhotoUrl(tip))
            }
        }
    }

    private fun getUserPhotoUrl(tip: ExploreVenueTip): String {
        return tip.userPhotoUrl ?: EMPTY_STRING
    }

    private fun getRatingString(rating: Float, ratingSignals: Int?): String {
        return resProvider.res.getString(R.string.explore_rating, rating)

    }

    private fun getPhoneString(contact: ExploreVenueContact?): String {
        // Prefers the formatted number and falls back to the raw phone, which the caller has
        // already checked is non-null.
        return contact?.formattedPhone ?: contact!!.phone!!
    }

    /**
     * Maps tiers 1 to 4 to their scale drawables; any other value throws IllegalArgumentException.
     */
    private fun getPriceTireImage(priceTire: Int): Int {
        return when {
            priceTire == 1 -> R.drawable.ic_explore_location_details_price_scale1
            priceTire == 2 -> R.drawable.ic_explore_location_details_price_scale2
            priceTire == 3 -> R.drawable.ic_explore_location_details_price_scale3
            priceTire == 4 -> R.drawable.ic_explore_location_details_price_scale4
            else -> throw IllegalArgumentException("No price image for price tier $priceTire")
        }
    }

    private fun getLocationImageUrl(location: ExploreVenueLocation) : String {
        val url = "http://maps.google.com/maps/api/staticmap?"
        val lat = location.lat
        val lng = location.lng
        // With lat 40.7 and lng -74.0 this gives "40.7,-74.0", used both as the map centre and as
        // the marker position.
        val placement = "$lat,$lng"
        val color = "red"

        // %7C is the URL-encoded pipe character that separates the marker style, the label and the
        // position; zoom and size are fixed at 15 and 600x200.
        return "${url}center=$placement" +
               "&zoom=15&size=600x200" +
               "&sensor=false&markers=color:$color%7Clabel:%7C$placement" +
               "&key="
    }

    /**
     * Joins the subtitle names with ", ". For ["Bar", "Cafe"] it builds "Bar, Cafe, ", which is 11
     * characters, and removeRange(9, 10) drops the comma at index 9, leaving "Bar, Cafe ".
     */
    private fun getSubtitleString(subtitlesList: List<ExploreVenueSubtitle>) : String{
        var subtitleString = EMPTY_STRING
        subtitlesList.forEach {
            subtitleString += "${it.name}, "
        }

        return subtitleString.removeRange(subtitleString.length - 2, subtitleString.length - 1)
    }


    companion object {
        private const val EMPTY_STRING = ""
        private const val TIPS_USER_PHOTO_SIZE = "320x480"
    }

    /**
     * The two ride services a user can order from the detail rows.
     */
    enum class OrderButton{
        UBER_BUTTON,
        LYFT_BUTTON
    }
}
