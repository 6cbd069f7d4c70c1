/*
 * Wraps a single user under the JSON key "User", which is the shape of each team member entry.
 */
package com.solviria.eventsthatflow.data.api.model.compete.teams

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserApi

data class UserWrapApi(
        @SerializedName("User")
        val user: UserApi
)
