/*
 * Declares the attendee screen callbacks for the invite option, loading users, showing all teams,
 * the empty state and inflating a menu.
 */
package com.solviria.eventsthatflow.ui.component.attendees.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeTeam

interface AttendeesView : BaseView {
    fun withInvite(withInvite: Boolean)
    fun setUsers()
    fun setAllTeams(teams: List<AttendeeTeam>)
    fun showEmpty()
    fun inflateMenu(menuRes: Int)
    fun tryToLoadAllUsers()
}
