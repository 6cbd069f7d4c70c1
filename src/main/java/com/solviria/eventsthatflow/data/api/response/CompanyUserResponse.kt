/*
 * Wrapper whose User key holds the company user, or null if absent.
 */
package com.solviria.eventsthatflow.data.api.response

import com.google.gson.annotations.SerializedName

class CompanyUserResponse {
    @SerializedName("User")
    val userJson: CompanyUserJson? = null
}
