/*
 * Converts company settings from the API into stored entities through two overloads of map: a
 * nullable one for the whole settings object, which calls the other for the nested customer
 * settings. The outer overload returns null for null input and copies fields unchanged, while the
 * inner one replaces missing values with false or empty strings.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CompanyCustomerSettingsModelApi
import com.solviria.eventsthatflow.data.api.model.CompanySettingsModelApi
import com.solviria.eventsthatflow.data.entity.CompanyCustomerSettingsEntity
import com.solviria.eventsthatflow.data.entity.CompanySettingsEntity

object CompanySettingsApiMapper {

    /**
     * Two fields are renamed on the way: reservationTopicSingleMode becomes topicSingleMode, and
     * reservationTopicRequired becomes topicRequired.
     */
    fun map(api: CompanySettingsModelApi?): CompanySettingsEntity? =
        api?.let {
            // Nested customer settings are mapped only when present, and because the argument is a
            // CompanyCustomerSettingsModelApi the call resolves to the overload below; a missing
            // block stays null.
            CompanySettingsEntity(
                opportunityLabel = api.opportunityLabel,
                OpportunityLabelPlural = api.OpportunityLabelPlural,
                opportunitySingleMode = api.opportunitySingleMode,
                opportunityRequired = api.opportunityRequired,
                addCustomerPrefixInRefine = api.addCustomerPrefixInRefine,
                hostLabel = api.hostLabel,
                attendeesLabel = api.attendeesLabel,
                specialInstructionsLabel = api.specialInstructionsLabel,
                supportJob = api.supportJob,
                topicSingleMode = api.reservationTopicSingleMode,
                topicRequired = api.reservationTopicRequired,
                companyCode = api.companyCode,
                productName = api.productName,
                roomReservationDisableUsersCreation = api.roomReservationDisableUsersCreation,
                supportExchange = api.supportExchange,
                roomReservationHostCriteriaType = api.roomReservationHostCriteriaType,
                homeIPhoneImageUrl = api.homeIPhoneImageUrl,
                homeIPadImageUrl = api.homeIPadImageUrl,
                seminarClientLogoUrl = api.seminarClientLogoUrl,
                companyCustomerSettings = api.companyCustomerSettings?.let { CompanySettingsApiMapper.map(it) },
                defaultTeleconferenceType = api.defaultTeleconferenceType
            )
        }

    /**
     * Leaves no field null: a response that sets only supportTarget to true gives
     * supportKeyCustomer false, keyCustomerLabel empty, supportTarget true and targetLabel empty.
     */
    fun map(api: CompanyCustomerSettingsModelApi): CompanyCustomerSettingsEntity =
        CompanyCustomerSettingsEntity(
            supportKeyCustomer = api.supportKeyCustomer ?: false,
            keyCustomerLabel = api.keyCustomerLabel ?: "",
            supportTarget = api.supportTarget ?: false,
            targetLabel = api.targetLabel ?: ""
        )
}
