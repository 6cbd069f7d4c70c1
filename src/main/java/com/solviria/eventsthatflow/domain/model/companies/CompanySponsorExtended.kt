package com.solviria.eventsthatflow.domain.model.companies

import com.solviria.eventsthatflow.domain.model.User

/**
 * A sponsor with its groups and the agents assigned to it.
 */
data class CompanySponsorExtended(
    val sponsorID: Long,
    val versionId: Long?,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val url: String?,
    val ordinal: Int?,
    val groupsIds: List<Long>,
    val motto: String?,
    val twitter: String?,
    val instagram: String?,
    val facebook: String?,
    val linkedIn: String?,
    val assignedUsers: List<User>
)
