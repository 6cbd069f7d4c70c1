/*
 * Contract for the screen that creates or edits a team. It can lock the name, leader and members,
 * show name and save errors, and end with either the saved team's identity or a cancel.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.component.newteam.BaseNewTeamView

interface CompeteTeamEditView : BaseNewTeamView, BaseView {

    fun configureHeader(editEnabled: Boolean)

    fun showCompeteTeamName(name: String?, motto: String? = null)

    fun focusOnMotto()

    fun lockCompeteTeamName()

    fun showTeamNameError()

    fun showSaveTeamError()

    fun lockTeamLeader()

    fun lockTeamMembers()

    /**
     * team has a default but isInEditMode does not, so a caller skipping team must pass
     * isInEditMode by name.
     */
    fun finishWithNewTeam(
            teamId: Long,
            teamName: String,
            team: CompeteTeam? = null,
            isInEditMode: Boolean
    )

    fun finishWithCancel()

}
