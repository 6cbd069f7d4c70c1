/*
 * Defines the SQLite table for mass notifications, one row per INTEGER id holding subject, body,
 * seminar, dates, status, target ids and delivery flags. CREATE_TABLE is built from TABLE_NAME and
 * the Column names, so renaming a column constant changes both the schema and every query that
 * uses it. Each column name carries the mass_notification_ prefix, which keeps it distinct when
 * rows are joined with other tables.
 */
package com.solviria.eventsthatflow.data.database.contract

object MassNotificationContract {

    const val TABLE_NAME = "mass_notification"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.ID} INTEGER PRIMARY KEY, ${Column.SUBJECT} TEXT, ${Column.NOTIFICATION_BODY} TEXT, ${Column.SEMINAR_ID} INTEGER, ${Column.SCHEDULE_DATE} TEXT, ${Column.NOTIFICATION_DATE} TEXT, ${Column.NOTIFICATION_STATUS} TEXT, ${Column.USERS_IDS} TEXT, ${Column.TEAMS_IDS} TEXT, ${Column.EVENTS_IDS} TEXT, ${Column.IS_FOR_ALL} INTEGER, ${Column.SEND_AS_PUSH} INTEGER, ${Column.SEND_AS_EMAIL} INTEGER)"


    object Column {
        const val ID = "mass_notification_mnotification_id"
        const val SUBJECT = "mass_notification_subject"
        const val NOTIFICATION_BODY = "mass_notification_notification_body"
        const val SEMINAR_ID = "mass_notification_seminar_id"
        const val SCHEDULE_DATE = "mass_notification_schedule_date"
        const val NOTIFICATION_DATE = "mass_notification_notification_date"
        const val NOTIFICATION_STATUS = "mass_notification_notification_status"
        const val USERS_IDS = "mass_notification_users_ids"
        const val TEAMS_IDS = "mass_notification_teams_ids"
        const val EVENTS_IDS = "mass_notification_events_ids"
        /**
         * SQLite has no boolean type, so this flag and the two send-as flags below are declared
         * INTEGER and stored as integer values.
         */
        const val IS_FOR_ALL = "mass_notification_is_for_all"
        const val SEND_AS_PUSH = "mass_notification_send_as_push"
        const val SEND_AS_EMAIL = "mass_notification_send_as_email"
    }

}
