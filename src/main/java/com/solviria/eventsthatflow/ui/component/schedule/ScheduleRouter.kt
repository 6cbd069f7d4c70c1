/*
 * Navigation targets that the schedule screen asks its host to open: a new session, presenter
 * info, the filter, a location view and a user profile.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import com.solviria.eventsthatflow.domain.model.FacilitatorItem

import org.joda.time.DateTime

interface ScheduleRouter {
    fun goToNewSession(lastSelectedDayDate: DateTime)
    fun goToPresenterInfo(presenter: FacilitatorItem)
    fun goToFilter(refine: ScheduleRefine, itemsToShowCount: Int)
    fun goToLocationView(imagePath: String, name: String)
    fun openProfile(userId: Long)
}
