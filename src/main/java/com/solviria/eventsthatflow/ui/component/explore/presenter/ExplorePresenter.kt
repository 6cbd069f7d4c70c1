/*
 * Drives the explore screen by showing one item per ExploreCategory value, asking the view to
 * check location permission and device settings, then fetching each category's data for the
 * device's coordinates. The flow moves through view callbacks: initExploreList, then
 * locationPermissionsAllow, then locationReadyToGet, then locationResult. A denied permission or a
 * null location clears every item's data and loading flag. A real location starts one repository
 * request per category, and each request refreshes only its own row when it finishes. The last
 * good location is kept for refreshes and for opening a category.
 */
package com.solviria.eventsthatflow.ui.component.explore.presenter

import android.location.Location

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.ExploreCategory
import com.solviria.eventsthatflow.domain.model.ExploreCategoryView
import com.solviria.eventsthatflow.domain.repository.ExploreCategoryRepository
import com.solviria.eventsthatflow.ui.component.explore.view.ExploreView
import com.solviria.eventsthatflow.utils.L

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.core.inject

class ExplorePresenter(
    view: ExploreView
) : BasePresenter<ExploreView>(view) {

    //region Variables:
    private val exploreCategoryRepository: ExploreCategoryRepository by inject()
    private val appExecutors: AppExecutors by inject()
    /**
     * Built once from ExploreCategory.values(), so item positions follow the enum order. The same
     * list is handed to the view in initExploreList, and its items are changed in place
     * afterwards.
     */
    private val categoryModelsList: MutableList<ExploreCategoryView> =
        ExploreCategory.values().map { ExploreCategoryView(it) }.toMutableList()
    /**
     * Stays null until a non-null location arrives. While it is null, refreshCategoriesData does
     * nothing and a clicked category opens with a null location.
     */
    private var location: Location? = null
    // endregion

    companion object {
        const val DATE_FORMAT_PATTERN = "yyyyMMdd"
    }


    //region Presenter Public Methods:
    fun initExploreList() {
        view?.setExploreItemList(categoryModelsList)
        view?.checkLocationPermissions()
    }

    fun locationPermissionsAllow() {
        view?.checkLocationDeviceSettings()
    }

    fun locationPermissionsDeny() {
        showCategoriesEmptyList()
    }

    fun locationReadyToGet() {
        view?.requestDeviceLocation()
    }

    fun locationResult(lastLocation: Location?) {
        when (lastLocation != null) {
            true -> {
                location = lastLocation
                loadCategoriesData(lastLocation)
            }
            false -> showCategoriesEmptyList()
        }
    }

    fun onCategoryItemClicked(item: ExploreCategoryView) {
        // Taps on items that are still loading are ignored.
        if (!item.isLoading) view?.startExploreLocationsActivity(item, location)
    }

    /* Refresh explore category items data */
    fun refreshCategoriesData() {
        location?.let { loadCategoriesData(it) }
    }

    //endregion

    //region Presenter Private Methods:

    private fun loadCategoriesData(location: Location) {
        // Each row's index is captured before subscribing, so its callbacks refresh that position.
        categoryModelsList.forEach { categoryItem ->
            val itemIndex = categoryModelsList.indexOf(categoryItem)
            // Each request is tracked in the presenter's disposables. An emission only stores
            // exploreCategoryData. The row is refreshed only on completion or error, and both of
            // these clear isLoading. An error also clears the data and logs the throwable.
            disposables.add(
                exploreCategoryRepository.getExploreCategory(
                    categoryItem.exploreCategory.code,
                    "${location.latitude},${location.longitude}",
                    pageToken = null,
                    price = "",
                    textQuery = null
                ).addSchedulers(appExecutors).subscribe({ exploreCategoryData ->
                    categoryItem.exploreCategoryData = exploreCategoryData
                }, { throwable ->
                    categoryItem.exploreCategoryData = null
                    categoryItem.isLoading = false
                    view?.updateExploreCategoryListItem(itemIndex)
                    L.e(throwable)
                }, {
                    categoryItem.isLoading = false
                    view?.updateExploreCategoryListItem(itemIndex)
                })
            )
        }
    }

    /* Set Explore Category List items data to null when no location is available */
    private fun showCategoriesEmptyList() {
        // Resets every item to no data and not loading, and refreshes each row on its own.
        categoryModelsList.forEach { item ->
            item.apply {
                exploreCategoryData = null
                isLoading = false
            }
            view?.updateExploreCategoryListItem(categoryModelsList.indexOf(item))
        }
    }

    private fun getQueryDate(): String {
        val queriedDate = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault())
            .format(Calendar.getInstance().time)
        return queriedDate
    }

    //endregion
}
