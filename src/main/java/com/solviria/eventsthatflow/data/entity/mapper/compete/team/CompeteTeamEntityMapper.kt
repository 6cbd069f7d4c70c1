package com.solviria.eventsthatflow.data.entity.mapper.compete.team

import com.solviria.eventsthatflow.data.entity.CompeteTeamEntity
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

object CompeteTeamEntityMapper {

    /**
     * Members come back sorted by fullName, so their stored order is not kept. If
     * UserDataMapper.map returns null for any member, the whole mapping throws.
     */
    fun toDomain(competeTeamEntity: CompeteTeamEntity): CompeteTeam {
        return CompeteTeam(
            seminarID = competeTeamEntity.seminarID!!,
            teamID = competeTeamEntity.teamID!!,
            name = competeTeamEntity.teamName!!,
            motto = competeTeamEntity.motto,
            teamOrdinal = competeTeamEntity.teamOrdinal!!,
            responsibleUserID = competeTeamEntity.responsibleUserID!!,
            responsibleUser = competeTeamEntity.responsibleUser?.let { UserDataMapper.map(it) },
            competeIcon = competeTeamEntity.competeIcon,
            users = competeTeamEntity.users.map { UserDataMapper.map(it)!! }.sortedBy { it.fullName }
        )
    }

    /**
     * The motto and competeIcon are copied as they are, and may be null. Members keep their domain
     * order here; no sort is applied on the way back.
     */
    fun toEntity(competeTeam: CompeteTeam): CompeteTeamEntity {
        return CompeteTeamEntity(
            seminarID = competeTeam.seminarID,
            teamID = competeTeam.teamID,
            teamName = competeTeam.name,
            motto = competeTeam.motto,
            teamOrdinal = competeTeam.teamOrdinal,
            responsibleUserID = competeTeam.responsibleUserID,
            competeIcon = competeTeam.competeIcon,
            users = competeTeam.users.map { UserDataMapper.map(it)!! },
        ).also {
            // responsibleUser is set on the new entity after it is built. A null domain
            // responsibleUser leaves it null, while responsibleUserID is still copied on its own.
            it.responsibleUser = competeTeam.responsibleUser?.let { user -> UserDataMapper.map(user) }
        }
    }
}
