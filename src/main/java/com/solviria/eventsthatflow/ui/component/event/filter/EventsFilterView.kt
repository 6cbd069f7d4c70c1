/*
 * Lists what the filter presenter asks of its screen: show choices and progress, clear state on
 * reset, report errors, and close with a result.
 */
package com.solviria.eventsthatflow.ui.component.event.filter

import com.solviria.eventsthatflow.base.BaseView

interface EventsFilterView : BaseView {

    fun showProgress(isShow: Boolean)

    fun setupSearch(searchQuery: String)

    fun setupSeminarNames(prepareSeminarNames: Set<String>)

    fun setupDisplayingItemsCount(displayingItemsCount: Int)

    fun setupCompanyItems(allCompanies: Set<String>, selectedCompanies: Set<String>)

    fun setupArrangeItems(allItems: List<EventsFilterModel.ArrangeType>,
                          selectedItems: List<EventsFilterModel.ArrangeType>)

    fun clearSearchState()

    fun clearArrangeState(arrangeBy: EventsFilterModel.ArrangeType)

    fun clearFilterState()

    /**
     * The presenter passes null with RESULT_CANCELED.
     */
    fun finishActivity(resultCode: Int, eventsFilterModel: EventsFilterModel?)

    fun showErrorState()
}
