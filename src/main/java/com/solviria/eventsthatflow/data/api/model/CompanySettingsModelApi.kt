/*
 * Holds a company's settings as read from JSON by Gson: labels, feature flags, image URLs, a
 * teleconference default and a nested customer-settings object. Each `@field:SerializedName` puts
 * the key on the backing field, where Gson reads it, so the PascalCase JSON keys map onto these
 * properties.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson fills fields by reflection and leaves a missing key as
 * null, whatever the Kotlin type says. For example, a body with only "CompanyCode" yields a
 * non-null companyCode and null elsewhere, so callers must handle null flags and labels.
 */
data class CompanySettingsModelApi (
    @field:SerializedName("OpportunityLabel")
    val opportunityLabel: String?,

    @field:SerializedName("OpportunityLabelPlural")
    val OpportunityLabelPlural: String?,

    @field:SerializedName("OpportunitySingleMode")
    val opportunitySingleMode: Boolean?,

    @field:SerializedName("OpportunityRequired")
    val opportunityRequired: Boolean?,

    @field:SerializedName("AddCustomerPrefixInRefine")
    val addCustomerPrefixInRefine: Boolean?,

    @field:SerializedName("HostLabel")
    val hostLabel: String?,

    @field:SerializedName("AttendeesLabel")
    val attendeesLabel: String?,

    @field:SerializedName("SpecialInstructionsLabel")
    val specialInstructionsLabel: String?,

    @field:SerializedName("SupportJob")
    val supportJob: Boolean?,

    @field:SerializedName("ReservationTopicSingleMode")
    val reservationTopicSingleMode: Boolean?,

    @field:SerializedName("ReservationTopicRequired")
    val reservationTopicRequired: Boolean?,

    @field:SerializedName("CompanyCode")
    val companyCode: String?,

    @field:SerializedName("ProductName")
    val productName: String?,

    @field:SerializedName("RoomReservationDisableUsersCreation")
    val roomReservationDisableUsersCreation: Boolean?,

    @field:SerializedName("SupportExchange")
    val supportExchange: Boolean?,

    @field:SerializedName("RoomReservationHostCriteriaType")
    val roomReservationHostCriteriaType: String?,

    @field:SerializedName("HomeIPhoneImageUrl")
    val homeIPhoneImageUrl: String?,

    @field:SerializedName("HomeIPadImageUrl")
    val homeIPadImageUrl: String?,

    @field:SerializedName("SeminarClientLogoUrl")
    val seminarClientLogoUrl: String?,

    @field:SerializedName("CompanyCustomerSettings")
    val companyCustomerSettings: CompanyCustomerSettingsModelApi?,

    @field:SerializedName("DefaultTeleconferenceType")
    val defaultTeleconferenceType: String?
)
