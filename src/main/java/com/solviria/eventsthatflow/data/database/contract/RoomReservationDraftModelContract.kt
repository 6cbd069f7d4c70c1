/*
 * Declares the room reservation draft table. It holds a draft's appointment name, INTEGER start
 * and end dates, seminar and time zone data, location, teleconference fields, status and user ids.
 * Column names carry no table prefix, and ROOM_RESERVATION_DRAFT_ID has the same name as the link
 * columns in the draft team tables, so SQLite reports that column as ambiguous in a join unless it
 * is qualified with its table.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationDraftModelContract {

    const val TABLE_NAME = "room_reservation_draft"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ROOM_RESERVATION_DRAFT_ID} INTEGER, " +
            "${Column.APPOINTMENT_NAME} TEXT, " +
            "${Column.START_DATE} INTEGER, " +
            "${Column.END_DATE} INTEGER, " +
            "${Column.SEMINAR_VERSION_ID} INTEGER, " +
            "${Column.SEMINAR_TIME_ZONE_ID} TEXT, " +
            "${Column.SPECIAL_INSTRUCTIONS} TEXT, " +
            "${Column.CREATED_DATE_TIME} INTEGER, " +
            "${Column.SEMINAR_OPPORTUNITY_OTHER} TEXT, " +
            "${Column.DURATION_IN_MINUTES} INTEGER, " +
            "${Column.STATUS} TEXT, " +
            "${Column.LAST_INVITATION_SENT_DATE} INTEGER, " +
            "${Column.USER_ID} INTEGER, " +
            "${Column.CREATOR_ID} INTEGER, " +
            "${Column.FOR_CURRENT_USER} INTEGER, " +
            "${Column.CUSTOM_LOCATION} TEXT, " +
            "${Column.REAL_LOCATION_ID} TEXT, " +
            "${Column.RESERVATION_URL} TEXT, " +
            "${Column.TELECONFERENCE_URL} TEXT, " +
            "${Column.TELECONFERENCE_DETAILS} TEXT, " +
            "${Column.TELECONFERENCE_TYPE} TEXT, " +
            "PRIMARY KEY(${Column.ROOM_RESERVATION_DRAFT_ID}, " +
            "${Column.FOR_CURRENT_USER}))"

    object Column {
        const val ROOM_RESERVATION_DRAFT_ID = "room_reservation_draft_id"
        const val APPOINTMENT_NAME = "appointment_name"
        const val START_DATE = "start_date"
        const val END_DATE = "end_date"
        const val SEMINAR_VERSION_ID = "seminar_version_id"
        const val SEMINAR_TIME_ZONE_ID = "seminar_time_zone_id"
        const val SPECIAL_INSTRUCTIONS = "special_instructions"
        const val CREATED_DATE_TIME = "created_date_time"
        const val SEMINAR_OPPORTUNITY_OTHER = "seminar_opportunity_other"
        /**
         * The duration is stored as its own INTEGER, and the DDL does not derive it from
         * START_DATE and END_DATE; e.g. a draft running from 09:00 to 10:30 needs 90 written here.
         */
        const val DURATION_IN_MINUTES = "duration_in_minutes"
        const val STATUS = "status"
        const val LAST_INVITATION_SENT_DATE = "last_invitation_sent_date"
        const val USER_ID = "user_id"
        const val CREATOR_ID = "creator_id"
        const val FOR_CURRENT_USER = "for_current_user"
        const val CUSTOM_LOCATION = "custom_location"
        const val REAL_LOCATION_ID = "real_location_id"
        const val RESERVATION_URL = "ReservationUrl"
        const val TELECONFERENCE_URL = "teleconference_url"
        const val TELECONFERENCE_DETAILS = "teleconference_details"
        const val TELECONFERENCE_TYPE = "teleconference_type"
    }
}
