package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.data.entity.CompanyCustomerSettings
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceTypes

/**
 * The company's settings for appointments, customers and the home screen.
 */
data class CompanySettings(
    val opportunityLabel: String?,
    val opportunityLabelPlural: String?,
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
    val companyCustomerSettings: CompanyCustomerSettings?,
    val defaultTeleconferenceType: TeleconferenceTypes?
)
