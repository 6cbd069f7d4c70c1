/*
 * Copies a team's id and name from the API model into the domain TeamShortModel.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.TeamShortModelApi
import com.solviria.eventsthatflow.domain.model.TeamShortModel

object TeamShortModelApiMapper {
    fun mapToDomain(api: TeamShortModelApi): TeamShortModel = TeamShortModel(
        teamId = api.teamId,
        teamName = api.teamName
    )
}
