/*
 * Holds company-wide settings as an immutable data class whose values may all be null, including a
 * nested customer-settings entity; it carries no StorIO annotations.
 */
package com.solviria.eventsthatflow.data.entity

/**
 * All properties are vals, so a changed setting needs copy; equality compares all twenty-one
 * values, using the nested entity's own equals.
 */
data class CompanySettingsEntity(
    val opportunityLabel: String?,
    val OpportunityLabelPlural: String?,
    val opportunitySingleMode: Boolean?,
    val opportunityRequired: Boolean?,
    val addCustomerPrefixInRefine: Boolean?,
    val hostLabel: String?,
    val attendeesLabel: String?,
    val specialInstructionsLabel: String?,
    val supportJob: Boolean?,
    val topicSingleMode: Boolean?,
    val topicRequired: Boolean?,
    val companyCode: String?,
    val productName: String?,
    val roomReservationDisableUsersCreation: Boolean?,
    val supportExchange: Boolean?,
    val roomReservationHostCriteriaType: String?,
    val homeIPhoneImageUrl: String?,
    val homeIPadImageUrl: String?,
    val seminarClientLogoUrl: String?,
    val companyCustomerSettings: CompanyCustomerSettingsEntity?,
    val defaultTeleconferenceType: String?
)
