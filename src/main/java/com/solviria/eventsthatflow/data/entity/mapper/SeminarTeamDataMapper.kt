/*
 * Moves seminar teams from the API response into stored entities, and from stored entities into
 * domain attendee teams. The list overload applies the entity-to-domain step to each element in
 * order. A separate overload checks a team kind string.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.api.model.compete.teams.UserWrapApi
import com.solviria.eventsthatflow.data.api.response.SeminarTeamResponse
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity
import com.solviria.eventsthatflow.data.mapper.users.toUserDomain
import com.solviria.eventsthatflow.domain.model.AttendeeTeam

import java.util.NoSuchElementException

object SeminarTeamDataMapper {
    fun transform(json: SeminarTeamResponse.SeminarTeamJson) : SeminarTeamEntity {
        return SeminarTeamEntity(
                  competeIcon = json.competeIcon,
                  responsibleUserID = json.responsibleUserID,
                  teamId = json.teamId,
                  teamName = json.teamName,
                  teamOrdinal = json.teamOrdinal,
                  members = json.members.mapNotNull(UserWrapApi::toEntity)
        )
    }

    fun transform(entity: SeminarTeamEntity) = AttendeeTeam(
            teamId = entity.teamId!!,
            teamName = entity.teamName!!,
            teamOrdinal = entity.teamOrdinal!!,
            responsibleUserID = entity.responsibleUserID,
            competeIcon = entity.competeIcon,
            members = entity.members.map { it.toUserDomain() }
    )

    fun transform(entities: List<SeminarTeamEntity>) = entities.map { transform(it) }

    /**
     * Returns the same text for the three known kinds and throws NoSuchElementException for
     * anything else, for example "regular" in lower case.
     */
    fun transform(teamKindDomain: String) = when (teamKindDomain) {
        "Regular" -> "Regular"
        "Compete" -> "Compete"
        "System" -> "System"
        else -> throw NoSuchElementException()
    }
}
