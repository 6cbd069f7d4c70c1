/*
 * Contract for the screen listing every team and the user's own teams. It has an empty state and
 * an entry point for adding teams.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

interface CompeteTeamsAllView : BaseView {

    fun showAddTeamFeature()

    fun showNoTeams(enabled: Boolean = true)

    fun goToAddTeamScreen()

    fun showAllTeams(allTeams: List<CompeteTeam>)

    fun showUserTeams(userTeams: List<CompeteTeam>)

    /**
     * The empty default body makes overriding optional.
     */
    fun showLoading(isLoading: Boolean = true) {}
}
