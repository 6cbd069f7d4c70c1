/*
 * Gson maps a JSON object that pairs a user with an integer connected state.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class UserWithConnectedStateModelApi (
        @SerializedName("ConnectedState") val connectedState: Int,
        @SerializedName("User") val user: UserApi
)
