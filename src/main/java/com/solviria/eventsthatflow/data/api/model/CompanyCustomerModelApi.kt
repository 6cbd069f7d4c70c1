/*
 * Carries a customer record decoded by Gson, mapping each capitalized JSON key onto a camel-case
 * property; apart from the ID, every field is nullable, so partial payloads still parse.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * keyCustomer is a nullable Boolean, so null (key absent or JSON null) is a third state beside
 * false and needs explicit handling.
 */
data class CompanyCustomerModelApi(
    @SerializedName("CompanyCustomerID")
    val companyCustomerID: Long,
    @SerializedName("Company")
    val company: String?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Affiliation")
    val affiliation: String?,
    @SerializedName("AffiliationAddress1")
    val affiliationAddress1: String?,
    @SerializedName("AffiliationAddress2")
    val affiliationAddress2: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("Zip")
    val zip: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Fax")
    val fax: String?,
    @SerializedName("UserID")
    val userID: Long?,
    @SerializedName("KeyCustomer")
    val keyCustomer: Boolean?,
    @SerializedName("SeminarID")
    val seminarID: Long?,
)
