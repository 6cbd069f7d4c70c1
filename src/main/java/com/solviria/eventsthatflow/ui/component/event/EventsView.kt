/*
 * Callbacks the events presenter drives: delivering the list with its arrange type, progress and
 * shimmer toggles, empty state, error text, role-based menus, seminar change completion, and
 * opening the filter screen with the current model and item count.
 */
package com.solviria.eventsthatflow.ui.component.event

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterModel

interface EventsView: BaseView {
    fun setSeminarItemList(list: List<SeminarItem>, arrangeType: EventsFilterModel.ArrangeType)
    fun showProgress()
    fun hideProgress()
    fun toggleShimmering(isVisible: Boolean)
    fun changeSeminarComplete(seminar: Seminar)
    fun showEmptyState(isShow: Boolean)
    fun showError(error: String)
    fun showAdminMenu()
    fun showCommonMenu()
    fun openFilterScreen(filterModel: EventsFilterModel, itemsInListCount: Int)
}
