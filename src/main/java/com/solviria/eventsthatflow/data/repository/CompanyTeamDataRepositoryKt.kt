/*
 * Converts team records between layers: stored entities become domain teams and API short models
 * become entities, copying id, name and compete icon.
 */
@file:JvmName("CompanyTeamDataRepositoryKt")

package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.model.TeamShortModelApi
import com.solviria.eventsthatflow.data.entity.CompanyTeamEntity
import com.solviria.eventsthatflow.domain.model.AttendeeTeam

fun CompanyTeamEntity.toDomain() = AttendeeTeam(teamId = teamId, teamName = teamName, competeIcon = competeIcon)

fun TeamShortModelApi.toEntity() = CompanyTeamEntity(teamId, teamName, competeIcon)
