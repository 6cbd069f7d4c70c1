/*
 * Backs a venue search screen for one explore category around a configured location. Construction
 * starts a backend fetch, which fills `list` with a result-count header and one row per venue,
 * keeps the raw venues and emits RAW_DATA_DOWNLOADED through `event`. sortDataList then filters
 * the kept venues locally against the current query and publishes the result to `sortedList`. It
 * does nothing until a fetch has stored venues. loadVenueDetails fetches one venue's details for
 * today's date and emits them, with the photo URL, as a SHOW_VENUE_DETAILS event. Backend calls
 * subscribe on the io scheduler, observe on the main thread and are held in the inherited
 * `disposables`.
 */
package com.solviria.eventsthatflow.ui.common.search.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.repository.BaseSearchRepository
import com.solviria.eventsthatflow.domain.repository.ExploreCategoryRepository
import com.solviria.eventsthatflow.domain.repository.ExploreVenueDetailsRepository
import com.solviria.eventsthatflow.ui.common.search.BaseSearchAdapter
import com.solviria.eventsthatflow.ui.common.search.BaseSearchViewModel
import com.solviria.eventsthatflow.ui.common.search.models.PayloadShowVenueDetails
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.SearchExploreConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ExploreSearchViewModel(
    private val context: Context,
    source: Source,
    searchCacheRepository: BaseSearchRepository,
    private val exploreCategoryRepository: ExploreCategoryRepository,
    private val exploreVenueDetailsRepository: ExploreVenueDetailsRepository,
    private val searchConfig: SearchExploreConfig
) : BaseSearchViewModel(context, source, searchCacheRepository) {

    private val _list = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    private val _sortedList = MutableLiveData<List<BaseSearchAdapter.ListItem>>()
    /**
     * Venues from the last successful fetch, which sortDataList filters instead of calling the
     * backend again.
     */
    private val _rawData = MutableLiveData<List<ExploreVenue>>()
    private val _event = MutableLiveData<LiveDataEvent<SearchEvent>>()

    /**
     * Casting to LiveData exposes the three streams read-only, so only this class can publish to
     * them.
     */
    override val list = _list as LiveData<List<BaseSearchAdapter.ListItem>>
    override val sortedList = _sortedList as LiveData<List<BaseSearchAdapter.ListItem>>
    override val event = _event as LiveData<LiveDataEvent<SearchEvent>>

    init {
        // The first fetch runs as soon as the view model exists, using whatever the search query
        // holds at that moment.
        getDataList()
    }

    /**
     * Get raw data from the backend.
     **/
    override fun getDataList(isRemoteFirst: Boolean) {
        // The location goes out as one "latitude,longitude" string, and a null query is sent as an
        // empty text query. With no page token, only the first page the repository returns is
        // shown.
        disposables.add(
            exploreCategoryRepository
                .getExploreCategory(
                    searchConfig.exploreCategoryName,
                    "${searchConfig.latitude},${searchConfig.longitude}",
                    pageToken = null,
                    price = "",
                    textQuery = searchQuery.value ?: ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val searchListItem = ArrayList<BaseSearchAdapter.ListItem>()

                    // The singular string is used only for exactly one venue, so a count of 0 or 2
                    // both take base_search_results.
                    searchListItem.add(
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_HEADER_DATA_ITEM,
                            if (response.venues.size == 1) {
                                context.getString(
                                    R.string.base_search_result,
                                    response.venues.size.toString()
                                )
                            } else {
                                context.getString(
                                    R.string.base_search_results,
                                    response.venues.size.toString()
                                )
                            }
                        )
                    )

                    // Each venue row carries the current query alongside the venue.
                    searchListItem.addAll(
                        response.venues.map { item ->
                            BaseSearchAdapter.ListItem(
                                BaseSearchAdapter.TYPE_EXPLORE,
                                item,
                                searchQuery.value
                            )
                        }
                    )

                    // A failed request only logs the throwable, so the list, raw data and event
                    // all keep their earlier values.
                    _list.postValue(searchListItem)
                    _rawData.postValue(response.venues)
                    _event.postValue(LiveDataEvent(SearchEvent.RAW_DATA_DOWNLOADED))

                }, { throwable ->
                    L.e(throwable)
                })
        )
    }

    /**
     * Sort raw data from the backend by the entered text. Show to the user a filterList view.
     **/
    override fun sortDataList() {
        // Returns without publishing when there is no query yet or no fetched venues to filter.
        val query = searchQuery.value ?: return
        val filterList = ArrayList<BaseSearchAdapter.ListItem>()
        val rawList = _rawData.value ?: return
        // A venue matches when the query appears, ignoring case, in its name, plural name, rating
        // and distance joined with spaces. A query of "cafe" therefore matches a venue whose
        // plural name contains "Cafe", even if its name does not.
        val searchResult = rawList.filter { venue ->
            "${venue.name} ${venue.pluralName} ${venue.rating} ${venue.distance}"
                .contains(query, true)
        }

        filterList.add(
            BaseSearchAdapter.ListItem(
                BaseSearchAdapter.TYPE_HEADER_DATA_ITEM,
                if (searchResult.size == 1) {
                    context.getString(
                        R.string.base_search_result,
                        searchResult.size.toString()
                    )
                } else {
                    context.getString(
                        R.string.base_search_results,
                        searchResult.size.toString()
                    )
                }
            )
        )
        filterList.run {
            // Unlike getDataList, an empty filter result adds one empty-state row below the
            // header, so the user sees more than a bare "0" count.
            if (searchResult.isEmpty()) {
                add(
                    BaseSearchAdapter.ListItem(
                        BaseSearchAdapter.TYPE_ITEM_EMPTY,
                        null,
                        null
                    )
                )
            } else {
                addAll(
                    searchResult.map { venue ->
                        BaseSearchAdapter.ListItem(
                            BaseSearchAdapter.TYPE_EXPLORE,
                            venue,
                            searchQuery.value
                        )
                    }
                )
            }
        }
        _sortedList.postValue(filterList)
    }

    override fun loadVenueDetails(venueId: String, venuePhotoUrl: String?) {
        // The details request is stamped with today's device date, formatted with
        // DATE_FORMAT_PATTERN in the default locale.
        disposables.add(
            exploreVenueDetailsRepository.getExploreVenueDetails(
                venueId = venueId,
                currentDate = SimpleDateFormat(
                    DATE_FORMAT_PATTERN,
                    Locale.getDefault()
                ).format(Calendar.getInstance().time)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    _event
                        .postValue(
                            LiveDataEvent(
                                SearchEvent.SHOW_VENUE_DETAILS.apply {
                                    // The fetched details are paired with the photo URL the caller
                                    // passed in, because the details response is used as-is.
                                    this.payload = PayloadShowVenueDetails(
                                        response,
                                        venuePhotoUrl
                                    )
                                }
                            )
                        )
                }, { throwable ->
                    L.e(throwable)
                })
        )
    }

    companion object {

        /**
         * Four-digit year, two-digit month, then two-digit day, with no separators.
         */
        const val DATE_FORMAT_PATTERN = "yyyyMMdd"
    }
}
