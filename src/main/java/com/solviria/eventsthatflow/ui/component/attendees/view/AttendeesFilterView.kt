/*
 * Declares what an attendee filter screen is given: a count, a team list (skipping empty ones
 * unless told otherwise) and a user list.
 */
package com.solviria.eventsthatflow.ui.component.attendees.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface AttendeesFilterView : BaseView {

    fun setAttendeesCount(size: Int)
    fun setTeams(teams: List<AttendeeTeam>, isSkipEmpty: Boolean = true)
    fun setUsers(seminarUsers: List<SeminarUser>)
}
