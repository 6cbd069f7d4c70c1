/*
 * Holds the name of the room reservation draft table and its twenty-one column names, and creates
 * the table with the draft id as its INTEGER PRIMARY KEY. The put and get resolvers refer to
 * columns through these constants, while createTable writes the same names out literally. A column
 * change therefore has to be made in both places.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("PMD")
public final class RoomReservationDraftModelEntityTable {
    public static final String NAME = "room_reservation_draft";

    public static final String ROOM_RESERVATION_DRAFT_ID_COLUMN = "room_reservation_draft_id";

    public static final String APPOINTMENT_NAME_COLUMN = "appointment_name";

    public static final String START_DATE_COLUMN = "start_date";

    public static final String END_DATE_COLUMN = "end_date";

    public static final String SEMINAR_VERSION_ID_COLUMN = "seminar_version_id";

    public static final String SEMINAR_TIME_ZONE_ID_COLUMN = "seminar_time_zone_id";

    public static final String SPECIAL_INSTRUCTIONS_COLUMN = "special_instructions";

    public static final String CREATED_DATE_TIME_COLUMN = "created_date_time";

    public static final String SEMINAR_OPPORTUNITY_OTHER_COLUMN = "seminar_opportunity_other";

    public static final String DURATION_IN_MINUTES_COLUMN = "duration_in_minutes";

    public static final String STATUS_COLUMN = "status";

    public static final String LAST_INVITATION_SENT_DATE_COLUMN = "last_invitation_sent_date";

    public static final String USER_I_D_COLUMN = "user_id";

    public static final String CREATOR_I_D_COLUMN = "creator_id";

    public static final String FOR_CURRENT_USER_COLUMN = "for_current_user";

    public static final String CUSTOM_LOCATION_COLUMN = "custom_location";

    public static final String REAL_LOCATION_ID_COLUMN = "real_location_id";

    /**
     * Unlike the other columns, this name is mixed case, and createTable uses the same spelling.
     */
    public static final String RESERVATION_URL_COLUMN = "ReservationUrl";

    public static final String TELECONFERENCE_URL_COLUMN = "teleconference_url";

    public static final String TELECONFERENCE_DETAILS_COLUMN = "teleconference_details";

    public static final String TELECONFERENCE_TYPE_COLUMN = "teleconference_type";

    private RoomReservationDraftModelEntityTable() {
        // No instances
    }

    public static void createTable(SQLiteDatabase db) {
        String query;

        // INTEGER PRIMARY KEY makes the draft id an alias for the rowid, so SQLite assigns an id
        // to a row inserted without one.
        query = "CREATE TABLE room_reservation_draft (room_reservation_draft_id INTEGER PRIMARY KEY,";
        query += "\nappointment_name TEXT,";
        query += "\nstart_date INTEGER,";
        query += "\nend_date INTEGER,";
        query += "\nseminar_version_id INTEGER,";
        query += "\nseminar_time_zone_id TEXT,";
        query += "\nspecial_instructions TEXT,";
        query += "\ncreated_date_time INTEGER,";
        query += "\nseminar_opportunity_other TEXT,";
        query += "\nduration_in_minutes INTEGER,";
        query += "\nstatus TEXT,";
        query += "\nlast_invitation_sent_date INTEGER,";
        query += "\nuser_id INTEGER,";
        query += "\ncreator_id INTEGER,";
        // Holds a Boolean as an integer, because SQLite has no boolean column type.
        query += "\nfor_current_user INTEGER,";
        query += "\ncustom_location TEXT,";
        query += "\nreal_location_id TEXT,";
        query += "\nReservationUrl TEXT,";
        query += "\nteleconference_url TEXT,";
        query += "\nteleconference_details TEXT,";
        query += "\nteleconference_type TEXT);";

        db.execSQL(query);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
