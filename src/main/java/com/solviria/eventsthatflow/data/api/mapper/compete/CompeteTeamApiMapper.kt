package com.solviria.eventsthatflow.data.api.mapper.compete

import com.solviria.eventsthatflow.data.api.model.compete.teams.CompeteTeamApi
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

object CompeteTeamApiMapper {
    /**
     * Members are sorted by fullName, so their order does not follow the API's order. A missing
     * responsibleUser stays null.
     */
    fun toDomain(competeTeamApi: CompeteTeamApi) = CompeteTeam(
        seminarID = competeTeamApi.seminarID,
        teamID = competeTeamApi.teamID,
        name = competeTeamApi.teamName,
        motto = competeTeamApi.motto,
        teamOrdinal = competeTeamApi.teamOrdinal,
        responsibleUserID = competeTeamApi.responsibleUserID,
        responsibleUser = competeTeamApi.responsibleUser?.toDomain(),
        competeIcon = competeTeamApi.competeIcon,
        users = competeTeamApi.wrappedUsers.map { it.user.toDomain() }.sortedBy { it.fullName }
    )
}
