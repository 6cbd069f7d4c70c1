/*
 * Declares what a schedule-refine screen must do on top of BaseView. It switches between a filled
 * and an empty filter, clears search and filter state, and fills the search, track and facilitator
 * sections with their selected IDs. It also hides sections, shows a displayed-item count and
 * finishes with a result.
 */
package com.solviria.eventsthatflow.ui.component.sessionrefine

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleRefine

interface ScheduleRefineView : BaseView {

    fun showFilterWithData()

    fun showFilterWithEmptyEventsList()

    fun clearSearchSectionState()

    fun clearFilterSectionState()

    fun setUpSearchFilterSection(events: List<Event>)

    fun setUpSearchText(searchQuery: String?)

    fun setUpTracksFilterSection(tracksList: List<Track>, trackSelectedSet: Set<Long>)

    fun setUpFacilitatorsFilterSection(facilitatorsList: List<FacilitatorItem>, presenterSelectedSet: Set<Long>)

    fun hideTracksFilterSection()

    fun hideFacilitatorsFilterSection()

    fun finishActivityWithResult(refineModel: ScheduleRefine)

    fun setUpDisplayingItemsCountText(displayingItemsCount: Int)

    /**
     * Overload of finishActivityWithResult that returns one session ID instead of a ScheduleRefine
     * model.
     */
    fun finishActivityWithResult(sessionId: Long)

}
