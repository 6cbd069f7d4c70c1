/*
 * Declares a table with the same room, time range, host and user columns as
 * RoomIndexReservationContract, but linked by ROOM_RESERVATION_DRAFT_ID instead of a reservation
 * user id.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomIndexReservationDraftContract {

    const val TABLE_NAME = "room_index_reservation_draft"

    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.ID}  INTEGER  PRIMARY KEY  AUTOINCREMENT, " +
            "${Column.ROOM_ID}  INTEGER,${Column.ROOM_RESERVATION_DRAFT_ID}  INTEGER, " +
            "${Column.OWNER_USER_ID}  INTEGER, " +
            "${Column.FROM_DATE_TIME}  INTEGER, " +
            "${Column.TO_DATE_TIME}  INTEGER, " +
            "${Column.HOST_FIRST_NAME}  TEXT, " +
            "${Column.HOST_LAST_NAME}  TEXT, " +
            "${Column.HOST_NAME}  TEXT, " +
            "${Column.HOST_IMAGE}  TEXT, " +
            "${Column.CREATED_BY_USER_ID}  INTEGER)"

    object Column {
        /**
         * Each column name is TABLE_NAME plus a suffix, so this one is
         * room_index_reservation_draft_id and FROM_DATE_TIME becomes
         * room_index_reservation_draft_from_date_time. The prefix keeps these names apart from the
         * room_index_reservation_ columns of the non-draft table.
         */
        const val ID = TABLE_NAME + "_id"
        const val ROOM_ID = TABLE_NAME + "_room_id"
        const val ROOM_RESERVATION_DRAFT_ID = TABLE_NAME + "_room_reservation_draft_id"
        const val FROM_DATE_TIME = TABLE_NAME + "_from_date_time"
        const val TO_DATE_TIME = TABLE_NAME + "_to_date_time"
        const val HOST_FIRST_NAME = TABLE_NAME + "_host_first_name"
        const val HOST_LAST_NAME = TABLE_NAME + "_host_last_name"
        const val HOST_NAME = TABLE_NAME + "_host_name"
        const val HOST_IMAGE = TABLE_NAME + "_host_image"
        const val OWNER_USER_ID = TABLE_NAME + "_owner_user_id"
        const val CREATED_BY_USER_ID = TABLE_NAME + "_created_by_user_id"
    }
}
