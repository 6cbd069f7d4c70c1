/*
 * Describes a deprecated SQLite table of room reservation edit rights. Request holds the table
 * name and the CREATE TABLE statement, and Column holds the column names that this statement and
 * any query on the table use.
 */
package com.solviria.eventsthatflow.data.database.contract

@Deprecated("instead room_reservations")
interface RoomReservationModelWithEditAllowedContract {
    /**
     * The composite key allows one row for each pair of reservation user id and room id, so
     * inserting the same pair again breaks the key.
     */
    object Request {
        const val TABLE_NAME = "room_reservation_models_with_edit_allowed"
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.IS_ALLOWED_FOR_EDIT}  INTEGER," +
                "${Column.ROOM_RESERVATION_USER_ID}  INTEGER," +
                "${Column.ROOM_ID}  INTEGER," +
                "${Column.USER_ID}  INTEGER," +
                "${Column.CREATOR_ID}  INTEGER," +
                "${Column.FOR_CURRENT_USER}  INTEGER," +
                "PRIMARY KEY(${Column.ROOM_RESERVATION_USER_ID}, ${Column.ROOM_ID}))"
    }

    object Column {
        const val IS_ALLOWED_FOR_EDIT = "room_reservation_model_with_edit_allowed_isAllowedForEdit"
        const val ROOM_RESERVATION_USER_ID = "room_reservation_model_with_edit_allowed_roomReservationUser_id"
        const val ROOM_ID = "room_reservation_model_with_edit_allowed_room_id"
        const val USER_ID = "room_reservation_model_with_edit_allowed_user_id"
        const val CREATOR_ID = "room_reservation_model_with_edit_allowed_creator_id"
        const val FOR_CURRENT_USER = "room_reservation_model_with_edit_allowed_for_current_user"
    }
}
