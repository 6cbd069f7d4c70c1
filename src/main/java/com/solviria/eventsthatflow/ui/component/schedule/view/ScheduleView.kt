/*
 * Declares what the schedule screen must do for its presenter. It fills the day pager, day picker
 * and image view from events grouped by date, and switches between image and page list layouts. It
 * shows loading, progress, empty and update-available states. It also opens dialogs, session
 * details or a facilitator profile.
 */
package com.solviria.eventsthatflow.ui.component.schedule.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine

import org.joda.time.DateTime

interface ScheduleView : BaseView {
    /**
     * Events arrive already grouped under their date keys, and selectedDate may be null.
     */
    fun setEventsListToDayPager(
        events: Map<DateTime, List<Event>>,
        selectedDate: DateTime?,
        refineModel: ScheduleRefine
    )

    fun setEventsListToDayPiker(events: List<DateTime>, selectedDate: DateTime?)

    fun setEventsListToImagesView(events: Map<DateTime, List<Event>>, selectedDate: DateTime?)

    fun showEmptyState(show: Boolean)

    fun setupImageListViewState()

    fun setupPageListViewState()

    fun goToSessionDetailsActivity(event: Event, isShowFab: Boolean)

    fun showScheduleLoading()

    fun hideScheduleLoading()

    fun showProgress()

    fun hideProgress()

    fun showUpdateAvailableMessage(withScrollingToDate: DateTime)

    fun hideUpdateAvailableMessage()

    fun showRemoveDialog(event: Event)

    fun showAddToWitelistDialog(event: Event)

    fun showWaitingListAlert(event: Event)

    fun showRemoveWaitingListAlert()

    fun openFacilitatorProfile(facilitator: Facilitator)

    fun userRoleKnown(userIsAdmin: Boolean)
}
