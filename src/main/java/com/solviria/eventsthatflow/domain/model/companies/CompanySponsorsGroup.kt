package com.solviria.eventsthatflow.domain.model.companies

import java.io.Serializable

/**
 * Serializable, because the group picker hands the chosen groups back in an intent extra.
 */
data class CompanySponsorsGroup(
    val sponsorGroupId: Long,
    val name: String?,
    val description: String?,
    val imageUrl: String?
) : Serializable
