/*
 * Request body wrapping a single user ID under the JSON key UserID.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class ResponsibleUserEditModelApi(
        @SerializedName("UserID")
        val userID: Long
)
