/*
 * Holds one user joined with their company-customer and seminar IDs; Gson maps each property from
 * its PascalCase JSON key through SerializedName.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only userID is declared non-null, so callers must handle null for every other field.
 */
data class CompanyCustomerWithUserModelApi(
    @SerializedName("UserID") val userID: Long,
    @SerializedName("CompanyCustomerID") val companyCustomerID: Long?,
    @SerializedName("SeminarID") val seminarID: Long?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("IconPath") val iconPath: String?,
    @SerializedName("Position") val position: String?,
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("Company") val company: String?,
    @SerializedName("KeyCustomer") val keyCustomer: Boolean?
)
