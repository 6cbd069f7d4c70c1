/*
 * Shows a list of teams that it is given, or an empty state, and forwards team clicks and edits to
 * the view.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.ui.component.compete.teams.view.CompeteTeamsListView

class CompeteTeamsListPresenter(view: CompeteTeamsListView) :
    BasePresenter<CompeteTeamsListView>(view) {

    /**
     * Must be assigned before prepareView reads it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teams: List<CompeteTeam>

    fun prepareView() {
        if (teams.isNotEmpty()) {
            view?.showList(teams)
        } else {
            view?.showEmptyState()
        }
    }

    fun onTeamClick(team: CompeteTeam) {
        view?.goToTeamDetails(team)
    }

    fun onTeamEdited(team: CompeteTeam) {
        view?.reloadData()
    }

}
