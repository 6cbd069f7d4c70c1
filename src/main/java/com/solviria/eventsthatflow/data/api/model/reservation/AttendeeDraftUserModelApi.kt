/*
 * Gson fills this immutable record from a JSON object keyed User, IsCustomer and Required,
 * describing one attendee of a draft.
 */
package com.solviria.eventsthatflow.data.api.model.reservation

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserApi

data class AttendeeDraftUserModelApi(
    @SerializedName("User")
    val user: UserApi,
    @SerializedName("IsCustomer")
    val isCustomer: Boolean,
    @SerializedName("Required")
    val required: Boolean
)
