/*
 * Bundles, as one immutable value, the fields needed to add a user to a seminar.
 */
package com.solviria.eventsthatflow.domain.model

/**
 * Callers must pass seminarID, firstName and lastName; sendWelcomeEmail defaults to true, and
 * every other field defaults to null or an empty list.
 */
data class AddUserRequestModel(
    val seminarID: Long,
    val firstName: String,
    val lastName: String,
    val email: String? = null,
    val position: String? = null,
    val password: String? = null,
    val mobilePhone: String? = null,
    val company: String? = null,

    val countryID: Int? = null,
    val zipCode: String? = null,
    val addresses: List<String> = listOf(),
    val stateID: Int? = null,
    val customDictionaries: List<Int> = listOf(),
    val phone: String? = null,
    val city: String? = null,
    val disableAddToAtt: Boolean? = null,
    val prefix: String? = null,

    val sendWelcomeEmail: Boolean = true,
)
