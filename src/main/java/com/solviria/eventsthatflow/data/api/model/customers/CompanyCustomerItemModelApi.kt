/*
 * Gson model of one company customer's core record: IDs, name parts, job and affiliation, contact
 * and address fields, biography, two timestamps, attendance status and two flags. The full
 * customer model holds one of these as its nested companyCustomer.
 */
package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName

/**
 * Gson reads companyCustomerID from either the CompanyCustomerID key or the CustomerID key, and
 * writes it only under CompanyCustomerID. Every property except userId and the four name strings
 * is nullable. The two date fields stay as unparsed strings, and keyCustomer and target can each
 * be true, false or null.
 */
data class CompanyCustomerItemModelApi(
    @SerializedName("CompanyCustomerID", alternate = ["CustomerID"])
    val companyCustomerID: Long?,
    @SerializedName("UserID")
    val userId: Long,
    @SerializedName("Prefix")
    val prefix: String?,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Affiliation")
    val affiliation: String?,
    @SerializedName("Department")
    val department: String?,
    @SerializedName("IconPath")
    val iconPath: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("AffiliationAddress1")
    val affiliationAddress1: String?,
    @SerializedName("AffiliationAddress2")
    val affiliationAddress2: String?,
    @SerializedName("Country")
    val country: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("Zip")
    val zip: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Biography")
    val biography: String?,
    @SerializedName("LastModifiedDateTime")
    val lastModifiedDateTime: String?,
    @SerializedName("LastEngagedDateUtc")
    val lastEngagedDateUtc: String?,
    @SerializedName("KeyCustomer")
    val keyCustomer: Boolean?,
    @SerializedName("Target")
    val target: Boolean?,
    @SerializedName("AttendanceStatus")
    val attendanceStatus: String?,
)
