/*
 * Keeps a list of explore venues for a view, sorts it by the current filter, and shows either the
 * list or an empty state. It fetches fresh lists and further pages from the category repository,
 * and venue details from the details repository. The venue list, page token, location, base query
 * and filter are shared by every load. Call init first, because queries fall back to baseQuery
 * with a non-null assertion when the filter has no search text. Each subscription joins
 * disposables and hides progress on error or completion.
 */
package com.solviria.eventsthatflow.ui.component.explorelocations.presenter

import android.location.Location
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.ExploreCategoryData
import com.solviria.eventsthatflow.domain.model.ExploreFilter
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import com.solviria.eventsthatflow.domain.repository.ExploreCategoryRepository
import com.solviria.eventsthatflow.domain.repository.ExploreVenueDetailsRepository
import com.solviria.eventsthatflow.ui.component.explorelocations.view.ExploreLocationsView
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.core.inject

class ExploreLocationPresenter(view: ExploreLocationsView) : BasePresenter<ExploreLocationsView>(view) {

    companion object {
        /**
         * Result count used when there is nothing to show.
         */
        const val DEF_RESULT_COUNT = 0
    }

    private val exploreCategoryRepository : ExploreCategoryRepository by inject()
    private val exploreVenueDetailsRepository : ExploreVenueDetailsRepository by inject()
    private val appExecutors : AppExecutors by inject()

    private var venuesList: ArrayList<ExploreVenue>? = null
    private var baseQuery: String? = null
    /**
     * Taken from the query field of each response; when null or empty, loadMoreVenueItems does
     * nothing.
     */
    private var nextPageToken: String? = null
    var location: Location? = null
    var resultCount = DEF_RESULT_COUNT

    var filter = ExploreFilter()

    /**
     * The pagination listener is set up only for a non-null, non-empty token, and the list is
     * sorted by the current filter before it is shown.
     */
    fun init(venuesList: ArrayList<ExploreVenue>?, baseQuery: String?, location: Location?, token: String?) {
        this.venuesList = venuesList
        this.baseQuery = baseQuery
        this.location = location
        this.nextPageToken = token

        token?.let {
            if (it != "") view?.setupPaginationListener()
        }

        sortVenuesList(filter)
        initVenuesList(venuesList)
    }

    /**
     * The request and its callback use newFilter directly, so the stored filter is replaced only
     * after the request has started.
     */
    fun applyNewFilterParams(newFilter: ExploreFilter) {
        loadNewVenuesList(newFilter, location)

        filter = newFilter
    }

    fun loadMoreVenueItems() {
        if (nextPageToken.isNullOrEmpty()) return
        location?.let { loc ->
            val query =
                    if (filter.searchQuery.isEmpty()) baseQuery!!
                    else filter.searchQuery
            // Coordinates go as "latitude,longitude", for example "52.5,13.4".
            val coords = "${loc.latitude},${loc.longitude}"

            // The last argument is null here, while the other venue loads pass filter.searchQuery.
            disposables.add(exploreCategoryRepository
                    .getExploreCategory(query, coords, nextPageToken, getQueryPrice(filter), null)
                    .addSchedulers(appExecutors)
                    .subscribe(Consumer { data: ExploreCategoryData ->
                        nextPageToken = data.query
                        // The new page goes only to the view; venuesList keeps the earlier items.
                        provideWithAdditionalVenues(data.venues)
                    },
                            Consumer { view?.hideProgress() },
                            Action { view?.hideProgress() }))
        }
    }

    private fun provideWithAdditionalVenues(venuesList: ArrayList<ExploreVenue>) {
        view?.updateVenuesList(venuesList)
    }

    fun locationItemClicked(item: ExploreVenue) {
        // Items without an id are ignored, and the id is sent as a string.
        item.id?.let {
            loadVenueDetails(it.toString(), item.photoUrl)
        }
    }

    private fun initVenuesList(venuesList: ArrayList<ExploreVenue>?) {
        when {
            // A null or empty list shows the empty state and resets resultCount to 0.
            venuesList.isNullOrEmpty() -> {
                view?.showEmptyState()
                resultCount = DEF_RESULT_COUNT
            }
            else -> {
                view?.showVenuesList(venuesList)
                resultCount = venuesList.size
            }
        }
    }

    private fun loadNewVenuesList(filter: ExploreFilter, location: Location?) {
        // Without a location no request is made and the empty state is shown.
        location ?: let {
            view?.showEmptyState()
            return
        }

        view?.showProgress()

        val query =
                if (filter.searchQuery.isEmpty()) baseQuery!!
                else filter.searchQuery

        // A null page token starts from the first page.
        disposables.add(exploreCategoryRepository
                .getExploreCategory(query, "${location.latitude},${location.longitude}", null, getQueryPrice(filter), filter.searchQuery)
                .addSchedulers(appExecutors)
                .subscribe(Consumer { data: ExploreCategoryData ->
                    venuesList = data.venues
                    nextPageToken = data.query

                    sortVenuesList(filter)
                    initVenuesList(venuesList)
                },
                        Consumer {
                            // On error the list is cleared, so initVenuesList shows the empty
                            // state.
                            venuesList = null
                            initVenuesList(venuesList)
                            view?.hideProgress()
                        },
                        Action { view?.hideProgress() }))
        }

    /**
     * Unlike loadMoreVenueItems, this does not check the page token, shows progress, and passes
     * the search text.
     */
    fun loadMoreTextSearchVenuesList() {
        location ?: let {
            view?.showEmptyState()
            return
        }

        view?.showProgress()

        val query =
                if (filter.searchQuery.isEmpty()) baseQuery!!
                else filter.searchQuery
        // The guard above returned when location was null, so both assertions depend on location
        // not changing in between.
        val coords = "${location!!.latitude},${location!!.longitude}"

        disposables.add(exploreCategoryRepository
                .getExploreCategory(query, coords, nextPageToken, getQueryPrice(filter), filter.searchQuery)
                .addSchedulers(appExecutors)
                .subscribe(Consumer { data: ExploreCategoryData ->
                    nextPageToken = data.query
                    provideWithAdditionalVenues(data.venues)
                    // Sorts only venuesList, which does not hold the venues just appended to the
                    // view.
                    sortVenuesList(filter)
                },
                        Consumer { view?.hideProgress() },
                        Action { view?.hideProgress() }))
        }

    /**
     * Details are requested for today's date; on success the details screen opens with the photo
     * URL from the list item.
     */
    private fun loadVenueDetails(venueId: String, venuePhotoUrl: String?) {
        view?.showProgress()

        disposables.add(exploreVenueDetailsRepository
                .getExploreVenueDetails(venueId, getQueryDate())
                .addSchedulers(appExecutors)
                .subscribe(Consumer { details: ExploreVenueDetails ->
                    view?.startVenueDetailsActivity(details, venuePhotoUrl)
                },
                        Consumer { view?.hideProgress() },
                        Action { view?.hideProgress() }))
        }

    /**
     * Distance sorts ascending and rating descending; any other sort type keeps the order.
     */
    private fun sortVenuesList(filter: ExploreFilter) {
        when (filter.sortType) {
            ExploreFilter.SortType.BY_DISTANCE -> venuesList?.sortBy { it.distance }
            ExploreFilter.SortType.BY_RATING -> venuesList?.sortByDescending { it.rating }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Joins coastList with commas, e.g. [1, 2, 3] becomes "1,2,3"; an empty list gives "".
     */
    private fun getQueryPrice(filter: ExploreFilter): String {
        val coastList = filter.coastList
        var result = ""
        if (coastList.isEmpty()) return result
        result = coastList[0].toString()
        for ((index, value) in filter.coastList.withIndex()) {
            if (index == 0) continue
            result += ",$value"
        }
        return result
    }

    private fun getQueryDate(): String {
        // The date is sent as year, month and day, e.g. 20240131; Locale.US keeps the digits
        // ASCII.
        val pattern = "yyyyMMdd"
        return SimpleDateFormat(pattern, Locale.US).format(Calendar.getInstance().time)
    }

    /**
     * Compares the stored filter's sort type with the given one.
     */
    private fun isSortOrderChanged(filter: ExploreFilter) = this.filter.sortType != filter.sortType

    /**
     * True when either the search text or the coast list differs from the stored filter.
     */
    private fun isQueryParamsChanged(filter: ExploreFilter) = this.filter.searchQuery != filter.searchQuery || this.filter.coastList != filter.coastList
}
