/*
 * Declares what a presenter can ask of one schedule page: show session items, and show dialogs
 * tied to an item and its list position. It also covers refreshing a single row and toggling the
 * empty view, progress and loading indicators.
 */
package com.solviria.eventsthatflow.ui.component.schedule.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SessionItem

interface SchedulePageView : BaseView {
    fun setEvents(events: List<SessionItem>)

    fun showRemoveDialog(sessionItem: SessionItem, position: Int)

    fun showAddToWitelistDialog(sessionItem: SessionItem, position: Int)

    fun updateListItem(position: Int)

    fun showEmptyView()

    fun hideEmptyView()

    fun showProgress(shown: Boolean)

    fun showLoading(loading: Boolean)

    fun showWaitingListAlert()

    fun showRemoveWaitingListAlert()
}
