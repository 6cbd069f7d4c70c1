/*
 * Contract between the team details screen and the code that drives it. The driver pushes the
 * team's name, motto or no-motto state, icon and initials, leader, member count and members into
 * the screen. It switches icon and motto editing on or off, opens the photo, options and edit
 * flows, and closes the screen through finish. finish can hand a team back.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.component.compete.teams.model.TeamUserStatus

interface CompeteTeamDetailsView : BaseView {

    fun showCompeteTeamName(teamName: String)

    fun showCompeteTeamMotto(motto: String?)

    fun showNoMotto()

    fun showCompeteTeamIcon(iconPath: String?, teamInitials: String)

    fun enableTeamIconChange(enabled: Boolean)

    /**
     * Calling with no argument enables adding a motto.
     */
    fun enableAddTeamMotto(enabled: Boolean = true)

    fun showTeamLeader(responsibleUser: User?)

    fun showCompeteTeamMembersCount(membersCount: Int)

    fun showMembers(members: List<User>)

    fun choosePhotoFromGallery()

    fun takePhoto()

    fun goToEditTeam(team: CompeteTeam, teamUserStatus: TeamUserStatus)

    fun showWellDoneMessage(userJoined: Boolean)

    fun showPhotoDialog()

    fun showTakePhotoError()

    /**
     * Without an argument the screen closes with no team passed back.
     */
    fun finish(team: CompeteTeam? = null)

    fun showOptionsMenu()

    fun showOptionsDialog(editOptionEnabled: Boolean, joinOptionEnabled: Boolean, leaveOptionEnabled: Boolean)

    fun toogleVisibilityJoinTeamButton()

    fun teamMemberClicked(id: Long)

    /**
     * The empty default body lets implementers leave loading display out.
     */
    fun showLoading(enabled: Boolean = true) {}
}
