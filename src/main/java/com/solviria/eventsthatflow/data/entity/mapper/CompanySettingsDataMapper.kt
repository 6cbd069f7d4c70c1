/*
 * Converts a stored company settings entity into the domain CompanySettings model, copying the
 * flat fields across unchanged. A null entity gives null. The nested customer settings go through
 * the second overload, which runs only when that nested entity is non-null. The default
 * teleconference type is parsed from its stored string with parseToTeleconferenceType, so a null
 * or unknown string leaves that field null.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.CompanyCustomerSettings
import com.solviria.eventsthatflow.data.entity.CompanyCustomerSettingsEntity
import com.solviria.eventsthatflow.data.entity.CompanySettingsEntity
import com.solviria.eventsthatflow.domain.model.CompanySettings

object CompanySettingsDataMapper {

    fun map(entity: CompanySettingsEntity?): CompanySettings? {
        if (entity == null) return null

        return CompanySettings(
                opportunityLabel = entity.opportunityLabel,
                opportunityLabelPlural = entity.OpportunityLabelPlural,
                opportunitySingleMode = entity.opportunitySingleMode,
                opportunityRequired = entity.opportunityRequired,
                addCustomerPrefixInRefine = entity.addCustomerPrefixInRefine,
                hostLabel = entity.hostLabel,
                attendeesLabel = entity.attendeesLabel,
                specialInstructionsLabel = entity.specialInstructionsLabel,
                supportJob = entity.supportJob,
                topicSingleMode = entity.topicSingleMode,
                topicRequired = entity.topicRequired,
                companyCode = entity.companyCode,
                productName = entity.productName,
                roomReservationDisableUsersCreation = entity.roomReservationDisableUsersCreation,
                supportExchange = entity.supportExchange,
                roomReservationHostCriteriaType = entity.roomReservationHostCriteriaType,
                homeIPhoneImageUrl = entity.homeIPhoneImageUrl,
                homeIPadImageUrl = entity.homeIPadImageUrl,
                seminarClientLogoUrl = entity.seminarClientLogoUrl,
                companyCustomerSettings = entity.companyCustomerSettings?.let { map(it) },
                defaultTeleconferenceType = entity.defaultTeleconferenceType.parseToTeleconferenceType()
        )

    }

    /**
     * A null or empty keyCustomerLabel falls back to "KEY CUSTOMERS", so "" becomes "KEY
     * CUSTOMERS" and "VIP" stays "VIP". The target label gets no such fallback and is copied as it
     * is, even when null or empty.
     */
    fun map(api: CompanyCustomerSettingsEntity): CompanyCustomerSettings =
            CompanyCustomerSettings(
                    supportKeyCustomer = api.supportKeyCustomer,
                    keyCustomerLabel = if (api.keyCustomerLabel.isNullOrEmpty()) "KEY CUSTOMERS" else api.keyCustomerLabel,
                    supportTarget = api.supportTarget,
                    targetLabel = api.targetLabel
            )

}
