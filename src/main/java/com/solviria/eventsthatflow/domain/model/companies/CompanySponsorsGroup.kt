package com.solviria.eventsthatflow.domain.model.companies

data class CompanySponsorsGroup(
    val id: Long,
    val name: String?,
    val description: String?,
    val imageUrl: String?
)
