/*
 * Gson-decoded customer settings, pairing two nullable support flags with matching label strings.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was absent or null, not false.
 */
data class CompanyCustomerSettingsModelApi(
    @SerializedName("SupportKeyCustomer")
    val supportKeyCustomer: Boolean?,
    @SerializedName("KeyCustomerLabel")
    val keyCustomerLabel: String?,
    @SerializedName("SupportTarget")
    val supportTarget: Boolean?,
    @SerializedName("TargetLabel")
    val targetLabel: String?,
)
