package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Accepts or rejects the connection request of a user; the type may be left null.
 */
data class AcceptRejectUserConnectionArgs(
        @SerializedName("UserID")
        val userId: Long,
        @SerializedName("Accept")
        val accept: Boolean,
        @SerializedName("ConnectionType")
        val connectionType: String?
)
