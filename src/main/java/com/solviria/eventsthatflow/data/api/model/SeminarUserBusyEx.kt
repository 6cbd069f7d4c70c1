package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A seminar user as the availability search returns them; any key may be missing.
 */
class SeminarUserBusyEx(
    @SerializedName("UserID") val usrId: Long?,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("IconPath") val iconPath: String?,
    @SerializedName("Position") val position: String?,
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("Company") val company: String?,
    @SerializedName("CompanyCustomerID") val companyCustomerID: Long?,
    @SerializedName("IsCustomer") val isCustomer: Boolean?
)
