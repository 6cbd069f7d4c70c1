package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * A new user's registration.
 */
data class RegistrationJson(
        @SerializedName("FirstName")
        val firstName: String?,
        @SerializedName("LastName")
        val lastName: String?,
        @SerializedName("Email")
        val email: String?,
        @SerializedName("Password")
        val password: String?,
        @SerializedName("Company")
        val company: String?
)
