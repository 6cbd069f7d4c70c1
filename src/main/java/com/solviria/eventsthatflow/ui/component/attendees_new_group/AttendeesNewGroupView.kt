/*
 * Callbacks for a new-team screen: a loading state, a team name error, and closing with or without
 * a new team.
 */
package com.solviria.eventsthatflow.ui.component.attendees_new_group

import com.solviria.eventsthatflow.domain.model.AttendeeTeam

interface AttendeesNewGroupView {
    fun showLoading(enabled: Boolean = true)
    fun showTeamNameError()
    fun finishWithNewTeam(team: AttendeeTeam)
    fun finishWithCancel()
}
