package com.solviria.eventsthatflow.domain.model

/**
 * Plain value holder for a customer record. Only companyCustomerId is required, every other field
 * may be null, and equality compares all eighteen fields.
 */
data class CompanyCustomer(
    val companyCustomerId: Long,
    val country: String?,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val affiliation: String?,
    val affiliationAddress1: String?,
    val affiliationAddress2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val email: String?,
    val phone: String?,
    val keyCustomer: Boolean?,
    val userId: Long?,
    val jobTitle: String?,
    val fullName: String?,
    val position: String?
)
