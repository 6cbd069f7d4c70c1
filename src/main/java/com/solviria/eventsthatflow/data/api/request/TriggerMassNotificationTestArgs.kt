/*
 * Test-send body: the mass notification ID plus the user IDs receiving it.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class TriggerMassNotificationTestArgs(
    @SerializedName("MNotificationID") val notificationId: Long,
    @SerializedName("UserIds") val userIds: List<Long>
)
