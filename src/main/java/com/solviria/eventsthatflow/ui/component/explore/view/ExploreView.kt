/*
 * Declares the calls an explore presenter makes on its screen: location permission and settings
 * checks, location requests, category list updates and opening the locations screen.
 */
package com.solviria.eventsthatflow.ui.component.explore.view

import android.location.Location
import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.ExploreCategoryView

interface ExploreView : BaseView {
    fun checkLocationPermissions()
    fun checkLocationDeviceSettings()
    fun requestDeviceLocation()
    fun setExploreItemList(categoryList: List<ExploreCategoryView>)
    fun updateExploreCategoryListItem(position: Int)
    fun startExploreLocationsActivity(item: ExploreCategoryView, currentLocation: Location?)
}
