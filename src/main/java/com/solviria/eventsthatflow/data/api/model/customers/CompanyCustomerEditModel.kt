/*
 * Gson-mapped model of a company customer tied to one seminar, covering the person's name, contact
 * details, company address, assistant details, biography and optional metadata. Some Kotlin names
 * differ from their JSON keys; for example, companyCustomerID maps to CustomerID and countryId
 * maps to CountryID.
 */
package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.MetadataApiModel

/**
 * seminarID, userId, firstName and lastName have no defaults, so every Kotlin caller must pass
 * them. userId may be passed as null, but seminarID and the two names may not.
 */
data class CompanyCustomerEditModel(
    @SerializedName("SeminarID")
    val seminarID: Long,
    @SerializedName("UserID")
    val userId: Long?,
    @SerializedName("CustomerID")
    val companyCustomerID: Long? = null,
    @SerializedName("Prefix")
    val prefix: String? = null,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("CompanyAddress1")
    val companyAddress1: String? = null,
    @SerializedName("CompanyAddress2")
    val companyAddress2: String? = null,
    @SerializedName("CountryID")
    val countryId: Int? = null,
    @SerializedName("Zip")
    val zip: String? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("StateID")
    val stateId: Int? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("AssistantName")
    val assistantName: String? = null,
    @SerializedName("AssistantPhone")
    val assistantPhone: String? = null,
    @SerializedName("AssistantEmail")
    val assistantEmail: String? = null,
    @SerializedName("Biography")
    val biography: String? = null,
    @SerializedName("Metadata")
    val metadata: MetadataApiModel? = null
)
