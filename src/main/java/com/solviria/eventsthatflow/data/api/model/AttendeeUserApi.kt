/*
 * Gson model of one attendee as the API sends it, joining attendance data such as status, status
 * ID, participation status and signature path with the user's identity fields. It is a plain
 * class, not a data class, so two instances compare by reference. IsCustomer and Required are
 * non-null Booleans, so a missing key reads as false.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class AttendeeUserApi(
        @SerializedName("Status") val status: String?,
        @SerializedName("StatusID") val statusId: Long?,
        @SerializedName("ParticipationStatus") val participationStatus: String?,
        @SerializedName("SignaturePath") val signaturePath: String?,
        @SerializedName("IsCustomer") val isCustomer: Boolean = false,
        @SerializedName("UserID") val userId: Long?,
        @SerializedName("FirstName") val firstName: String?,
        @SerializedName("LastName") val lastName: String?,
        @SerializedName("Email") val email: String?,
        @SerializedName("IconPath") val iconPath: String?,
        @SerializedName("Position") val position: String?,
        @SerializedName("Company") val company: String?,
        @SerializedName("FullName") val fullName: String?,
        @SerializedName("Required") val required: Boolean
)
