/*
 * Contract a materials-filter screen implements so it can be given the offline-access, arrange and
 * type sections with the current MaterialsFilter, and can show search results and progress. It
 * also returns the chosen filter to its caller.
 */
package com.solviria.eventsthatflow.ui.component.material.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter

interface MaterialsFilterView : BaseView {
    /**
     * Ends the screen and hands the selected filter back to the caller.
     */
    fun finishActivityWithResult(filter: MaterialsFilter)
    fun clearFiltersState()
    fun showProgress(show: Boolean)
    fun setupOfflineAccessSection(
        offlineAccessSections: List<MaterialsFilter.OfflineAccessItems>,
        materialsFilter: MaterialsFilter
    )

    fun setupArrangeSection(sections: List<MaterialsFilter.ArrangeItems>, materialsFilter: MaterialsFilter)

    fun setupTypesSection(sections: List<MaterialsFilter.FilterItems>, materialsFilter: MaterialsFilter)
    fun setupQueryView(query: String)
    fun setupDisplayingItemsView(size: Int)
    fun setSearchAdapterItems(materialItems: List<MaterialItemViewModel>)
    fun goToMaterialDetail(materialItemViewModel: MaterialItemViewModel)
}
