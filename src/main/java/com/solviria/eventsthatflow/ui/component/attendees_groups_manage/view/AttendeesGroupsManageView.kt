/*
 * Contract for a screen that manages attendee teams; only showLoading has a default empty body, so
 * implementers may leave it out.
 */
package com.solviria.eventsthatflow.ui.component.attendees_groups_manage.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeTeam

interface AttendeesGroupsManageView : BaseView {
    fun showLoading(enabled: Boolean = true) {}
    fun showTeams(teams: List<AttendeeTeam>)
    fun showEmptyState(enabled: Boolean = true)
    fun goToAddOrganization()
    fun goToEditOrganization(team: AttendeeTeam)
    fun finishWithCancel()
    fun finishWithSuccess()
}
