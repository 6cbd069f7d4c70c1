/*
 * Carries the details of a user to add, including the seminar to attach them to, with each
 * property named for Gson by its capitalized JSON key. Every property has a default, so callers
 * set only the fields they know. By default Gson leaves null fields out of the JSON unless the
 * Gson instance turns on null serialization.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * customDictionaries defaults to an empty list rather than null, so an object built in Kotlin
 * without it still serializes as an empty JSON array.
 */
data class AddUserApiModel(
    @SerializedName("SeminarID")
    val seminarID: Long? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Position")
    val position: String? = null,
    @SerializedName("Password")
    val password: String? = null,
    @SerializedName("MobilePhone")
    val mobilePhone: String? = null,
    @SerializedName("Company")
    val company: String? = null,
    @SerializedName("CountryID")
    val countryID: Int? = null,
    @SerializedName("ZipCode")
    val zipCode: String? = null,
    @SerializedName("Address1")
    val address1: String? = null,
    @SerializedName("Address2")
    val address2: String? = null,
    @SerializedName("StateID")
    val stateID: Int? = null,
    @SerializedName("CustomDictionaries")
    val customDictionaries: List<Int> = emptyList(),
    @SerializedName("Phone")
    val phone: String? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("DisableAddToAtt")
    val disableAddToAtt: Boolean? = null,
    @SerializedName("Prefix")
    val prefix: String? = null,
    @SerializedName("SendWelcomeEmail")
    val sendWelcomeEmail: Boolean? = null
)
