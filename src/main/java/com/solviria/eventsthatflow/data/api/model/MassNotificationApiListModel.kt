/*
 * Gson model of a listed mass notification: text, raw date strings, delivery flags, status, and
 * target user, team and event IDs.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.domain.model.type.MassNotificationStatus

/**
 * The class has a no-argument constructor, so Gson keeps the empty-list defaults for ID lists that
 * are absent from the JSON.
 */
class MassNotificationApiListModel {
    @SerializedName("MNotificationID")
    var massNotificationID: Long? = null

    @SerializedName("SeminarID")
    var seminarID: Long? = null

    @SerializedName("Subject")
    var subject: String? = null

    @SerializedName("NotificationBody")
    var notificationBody: String? = null

    @SerializedName("NotificationDate")
    var notificationDate: String? = null

    /**
     * Gson writes the field by reflection, so the private setter only blocks reassignment from
     * Kotlin code, not deserialization.
     */
    @SerializedName("SendAsEmail")
    var sendAsEmail: Boolean? = null
        private set

    @SerializedName("SendAsPush")
    var sendAsPush: Boolean? = null
        private set

    @SerializedName("IsForAll")
    var isForAll: Boolean? = null
        private set

    @SerializedName("ScheduleDate")
    var scheduleDate: String? = null

    @SerializedName("UsersIds")
    var usersIds: List<Long> = listOf()

    @SerializedName("TeamsIds")
    var teamsIds: List<Long> = listOf()

    @SerializedName("EventIds")
    val eventIds: List<Long> = listOf()

    /**
     * Kept as a raw string tagged with the domain MassNotificationStatus annotation.
     */
    @MassNotificationStatus
    @SerializedName("NotificationStatus")
    var notificationStatus: String? = null
}
