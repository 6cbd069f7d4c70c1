/*
 * Maps one row of the mass_notification table to an object through StorIO's annotation processing.
 * Each constructor parameter's getter is bound to a named column. The same annotated constructor
 * is used to rebuild objects from query results. The notification id column is marked as the key.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType
import com.solviria.eventsthatflow.domain.model.type.MassNotificationStatus

/**
 * Most columns are nullable. The three ID-list fields default to an empty string instead of null,
 * so callers can omit them. The dates are stored as raw Long values. The status string carries the
 * MassNotificationStatus annotation.
 */
@StorIOSQLiteType(table = "mass_notification")
data class MassNotificationEntity @StorIOSQLiteCreator constructor(
        @get:StorIOSQLiteColumn(name = "mass_notification_mnotification_id", key = true) var massNotificationID: Long?,
        @get:StorIOSQLiteColumn(name = "mass_notification_subject") var subject: String?,
        @get:StorIOSQLiteColumn(name = "mass_notification_notification_body") var notificationBody: String?,
        @get:StorIOSQLiteColumn(name = "mass_notification_seminar_id") var seminarID: Long?,
        @get:StorIOSQLiteColumn(name = "mass_notification_schedule_date") var scheduleDate: Long?,
        @get:StorIOSQLiteColumn(name = "mass_notification_notification_date") var notificationDate: Long?,
        @MassNotificationStatus
        @get:StorIOSQLiteColumn(name = "mass_notification_notification_status") var notificationStatus: String?,
        @get:StorIOSQLiteColumn(name = "mass_notification_users_ids") var usersIds: String = "",
        @get:StorIOSQLiteColumn(name = "mass_notification_teams_ids") var teamsIds: String = "",
        @get:StorIOSQLiteColumn(name = "mass_notification_events_ids") var eventsIds: String = "",
        @get:StorIOSQLiteColumn(name = "mass_notification_is_for_all") var isForAll: Boolean?,
        @get:StorIOSQLiteColumn(name = "mass_notification_send_as_push") var sendAsPush: Boolean?,
        @get:StorIOSQLiteColumn(name = "mass_notification_send_as_email") var sendAsEmail: Boolean?

) {

}
