/*
 * Gson request body for a mass notification tied to a seminar. Callers create it with the
 * no-argument constructor and then set fields, and each property is written under its
 * SerializedName key.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

class MassNotificationApiModel {

        @SerializedName("SeminarID")
        var seminarID: Long? = null

        @SerializedName("SendAsEmail")
        var sendAsEmail: Boolean = false

        @SerializedName("SendAsPush")
        var sendAsPush: Boolean = false

        @SerializedName("Subject")
        var subject: String? = null

        @SerializedName("MNotificationID")
        var notificationID: Long? = null

        /**
         * Starts true while both ID lists below start empty, so an untouched instance serializes
         * IsForAll as true with two empty arrays.
         */
        @SerializedName("IsForAll")
        var isForAll: Boolean = true

        @SerializedName("UsersIds")
        var usersIds: List<Long?> = emptyList()

        @SerializedName("TeamsIds")
        var teamsIds: List<Long?> = emptyList()

        @SerializedName("NotificationBody")
        var notificationBody: String? = null

        @SerializedName("DeepLink")
        var deepLink: String? = null

        @SerializedName("IsScheduleDateEdit")
        var isScheduleDateEdit: Boolean = false

        @SerializedName("ScheduleDate")
        var scheduleDate: String? = null

    }
