package com.solviria.eventsthatflow.domain.model

/**
 * Holds a company user's ids, names and contact fields. userBusinessInterests is the only non-null
 * field: a list of ids that may be empty.
 */
data class CompanyUser(
    val districtID: Long?,
    val regionID: Long?,
    val territoryID: Long?,
    val brandID: Long?,
    val divisionID: Long?,
    val jobID: Long?,
    val departmentID: Long?,
    val country: String?,
    val userBusinessInterests: List<Long>,
    val userID: Long?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val iconPath: String?,
    val position: String?,
    val company: String?,
    val fullName: String?
)
