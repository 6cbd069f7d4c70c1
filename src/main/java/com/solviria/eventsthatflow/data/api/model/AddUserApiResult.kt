/*
 * Holds a user record read from a JSON response, with Gson's SerializedName mapping each
 * capitalised key, such as "MobilePhone" to phone, onto a property.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * First, last and full name are typed non-null; the phone, address, city, country and state fields
 * default to null when the constructor is called from Kotlin without them.
 */
data class AddUserApiResult(
    @SerializedName("UserID")
    val userId: Long?,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Position")
    val position: String?,
    @SerializedName("MobilePhone")
    val phone: String? = null,
    @SerializedName("Company")
    val company: String?,
    @SerializedName("ZipCode")
    val zipCode: String?,
    @SerializedName("IconUrl")
    val iconPath: String?,
    @SerializedName("Address1")
    val companyAddress1: String? = null,
    @SerializedName("Address2")
    val companyAddress2: String? = null,
    @SerializedName("CountryID")
    val countryID: Int? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("StateID")
    val stateID: String? = null,
    @SerializedName("CountryName")
    val countryName: String? = null,
    @SerializedName("StateName")
    val stateName: String? = null,
)
