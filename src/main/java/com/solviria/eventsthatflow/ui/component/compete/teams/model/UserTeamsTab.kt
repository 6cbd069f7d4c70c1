/*
 * Tab model titled by the my-teams string resource, holding a team list that defaults to empty.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.model

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

class UserTeamsTab(
    teams: List<CompeteTeam> = emptyList()
) : CompeteTeamTabModel(R.string.compete_teams_all_my_teams, teams)
