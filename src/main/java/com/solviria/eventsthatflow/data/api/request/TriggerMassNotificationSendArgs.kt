/*
 * Request body that triggers sending a mass notification, given its ID.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class TriggerMassNotificationSendArgs(
    @SerializedName("MNotificationID") val notificationId: Long
)
