package com.solviria.eventsthatflow.domain.model.companies

data class CompanySponsorsGroup(
    val sponsorGroupId: Long,
    val name: String?,
    val description: String?,
    val imageUrl: String?
)
