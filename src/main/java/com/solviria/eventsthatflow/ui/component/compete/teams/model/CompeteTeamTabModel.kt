/*
 * Base for team tabs: pairs a string-resource title with a team list that can be replaced later.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams.model

import androidx.annotation.StringRes
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

abstract class CompeteTeamTabModel(
    @StringRes val titleRes: Int,
    var teams: List<CompeteTeam>
)
