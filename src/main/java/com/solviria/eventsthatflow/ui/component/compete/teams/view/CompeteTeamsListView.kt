/*
 * Contract for a plain team list with an empty state, reload and navigation to one team's details.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

interface CompeteTeamsListView : BaseView {
    fun showList(teams: List<CompeteTeam>)

    fun reloadData()

    fun showEmptyState(enabled: Boolean = true)

    fun goToTeamDetails(team: CompeteTeam)
}
