/*
 * Maps one captured lead record from JSON, covering identity keys, contact and address text,
 * capture details, customer flags and a nested user-details object. Every property is nullable, so
 * any key missing from the payload leaves its property null. Only CreatedDate is typed as Date,
 * while CapturedDate, DateOfHire and Birthday stay as raw strings that callers must parse
 * themselves.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * This is a plain class, unlike the job models, so it gets no generated equals, hashCode, copy or
 * toString, and two instances with equal fields are not equal. The lead can be identified by
 * LeadMasterID, Id or ExperientBusinessLeadID as numbers, or by LeadID as a string. The
 * KeyCustomer key is exposed as isKeyCustomer.
 */
class LeadListItemModelApi(
    @SerializedName("LeadMasterID")
    val leadMasterID: Long?,
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("ExperientBusinessLeadID")
    val experientBusinessLeadID: Long?,
    @SerializedName("LeadID")
    val leadID: String?,
    @SerializedName("CreatedDate")
    val createdDate: Date?,
    @SerializedName("FirstName")
    val firstName: String?,
    @SerializedName("LastName")
    val lastName: String?,
    @SerializedName("Degree")
    val degree: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Phone")
    val phone: String?,
    @SerializedName("Fax")
    val fax: String?,
    @SerializedName("Company")
    val company: String?,
    @SerializedName("BusinessName")
    val businessName: String?,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Address1")
    val address1: String?,
    @SerializedName("Address2")
    val address2: String?,
    @SerializedName("City")
    val city: String?,
    @SerializedName("State")
    val state: String?,
    @SerializedName("Zip")
    val zip: String?,
    @SerializedName("CapturedBy")
    val capturedBy: String?,
    @SerializedName("UserID")
    val userID: Long?,
    @SerializedName("UserDetails")
    val userDetails: CompanyCustomerWithUserModelApi?,
    @SerializedName("PreferedName")
    val preferedName: String?,
    @SerializedName("ICloud")
    val iCloud: String?,
    @SerializedName("HomePage")
    val homePage: String?,
    @SerializedName("DateOfHire")
    val dateOfHire: String?,
    @SerializedName("Birthday")
    val birthday: String?,
    @SerializedName("Assistant")
    val assistant: String?,
    @SerializedName("Manager")
    val manager: String?,
    @SerializedName("TeamMember")
    val teamMember: String?,
    @SerializedName("CapturedDate")
    val capturedDate: String?,
    @SerializedName("ConnectKey")
    val connectKey: String?,
    @SerializedName("KeyCustomer")
    val isKeyCustomer: Boolean?,
    @SerializedName("Target")
    val target: Boolean?,
    @SerializedName("CompanyCustomerId")
    val companyCustomerId: Long?,
    @SerializedName("NewLead")
    val newLead: Boolean?
){

}
