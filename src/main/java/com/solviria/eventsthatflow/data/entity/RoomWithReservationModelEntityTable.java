/*
 * Holds the name and column names of rooms_with_reservation and the SQL that creates the table.
 * The room resolvers build all their queries, ContentValues keys and cursor lookups from these
 * constants, so a rename here reaches each of them. createTable must run only once per database.
 * The statement has no IF NOT EXISTS clause, so SQLite rejects a second CREATE TABLE for the same
 * name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("PMD.CommentRequired")
public final class RoomWithReservationModelEntityTable {

    /**
     * The class has only static members, so the private constructor keeps it from being
     * instantiated.
     */
    private RoomWithReservationModelEntityTable() {/*No instance*/}

    /**
     * Table name of {@link RoomWithReservationModelEntity}
     */
    public static final String NAME = "rooms_with_reservation";

    /**
     * The primary key column that the delete and update queries match on.
     */
    public static final String ROOM_ID_COLUMN = "room_with_reservation_room_id";
    public static final String SEMINAR_ID_COLUMN = "room_with_reservation_seminar_id";
    public static final String ROOM_NAME_ON_RENTAL_COLUMN = "room_with_reservation_room_name_on_rental";
    public static final String RENT_LOCATION_NAME_COLUMN = "room_with_reservation_rent_location_name";
    public static final String AV_AVAILABLE_COLUMN = "room_with_reservation_av_available";
    public static final String NUMBER_OF_SEATS_COLUMN = "room_with_reservation_number_of_seats";
    public static final String ROOM_IMAGE_URL_COLUMN = "room_with_reservation_room_image_url";
    public static final String BOOK_ROOM_IMAGE_URL_COLUMN = "room_with_reservation_book_room_image_url";
    /**
     * Built from NAME, so its value is rooms_with_reservation_book_room_image_tablet_url. That is
     * the plural table prefix, not the room_with_reservation_ prefix of the literal names around
     * it. Changing NAME also renames this column, while a database created earlier keeps the old
     * column name.
     */
    public static final String BOOK_ROOM_IMAGE_TABLET_URL_COLUMN = NAME + "_book_room_image_tablet_url";
    public static final String ORDINAL_COLUMN = "room_with_reservation_ordinal";
    public static final String RESERVATION_WEB_LIST_IMAGE_URL_COLUMN = "room_with_reservation_reservation_web_list_image_url";
    public static final String RESERVATION_WEB_DETAILS_IMAGE_URL_COLUMN = "room_with_reservation_reservation_web_details_image_url";
    public static final String ROOM_MAP_IMAGE_URL_COLUMN = "room_with_reservation_room_map_image_url";
    public static final String ALLOW_TO_BOOK_MANY_TIMES_COLUMN = "room_with_reservation_allow_to_book_many_times";
    public static final String ROOM_RESERVATION_GROUP_ID_COLUMN = "room_with_reservation_room_reservation_group_id";
    public static final String FLOOR_COLUMN = "room_with_reservation_floor";
    public static final String ROOM_ON_MAP_INFOTOP_LEFT_X_COLUMN = "room_with_reservation_room_on_map_info_top_left_x";
    public static final String ROOM_ON_MAP_INFOTOP_LEFT_Y_COLUMN = "room_with_reservation_room_on_map_info_top_left_y";
    public static final String ROOM_ON_MAP_INFOBOTTOM_RIGHT_X_COLUMN = "room_with_reservation_room_on_map_info_bottom_right_x";
    public static final String ROOM_ON_MAP_INFOBOTTOM_RIGHT_Y_COLUMN = "room_with_reservation_room_on_map_info_bottom_right_y";
    public static final String ROOM_ON_MAP_INFOCENTER_X_COLUMN = "room_with_reservation_room_on_map_info_center_x";
    public static final String ROOM_ON_MAP_INFOCENTER_Y_COLUMN = "room_with_reservation_room_on_map_info_center_y";
    public static final String START_DATE_COLUMN = "room_with_reservation_start_date";


    /**
     * Creates all 23 columns in one statement. The resolvers address columns by name, so the order
     * here only sets the table's layout.
     */
    public static void createTable(SQLiteDatabase db) {
        // Declaring the room id INTEGER PRIMARY KEY makes it an alias for SQLite's rowid. An
        // insert with a NULL room id is given a new id, and an insert that repeats an existing id
        // is rejected. Boolean fields use INTEGER columns and map coordinates use REAL columns.
        // Each column line ends with a comma and newline except the last one, which the closing
        // bracket follows.
        db.execSQL("CREATE TABLE " + NAME + " (" +
                ROOM_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                SEMINAR_ID_COLUMN + " INTEGER,\n" +
                ROOM_NAME_ON_RENTAL_COLUMN + " TEXT,\n" +
                RENT_LOCATION_NAME_COLUMN + " TEXT,\n" +
                AV_AVAILABLE_COLUMN + " INTEGER,\n" +
                NUMBER_OF_SEATS_COLUMN + " INTEGER,\n" +
                ROOM_IMAGE_URL_COLUMN + " TEXT,\n" +
                BOOK_ROOM_IMAGE_URL_COLUMN + " TEXT,\n" +
                ORDINAL_COLUMN + " INTEGER,\n" +
                RESERVATION_WEB_LIST_IMAGE_URL_COLUMN + " TEXT,\n" +
                RESERVATION_WEB_DETAILS_IMAGE_URL_COLUMN + " TEXT,\n" +
                ROOM_MAP_IMAGE_URL_COLUMN + " TEXT,\n" +
                ALLOW_TO_BOOK_MANY_TIMES_COLUMN + " INTEGER,\n" +
                ROOM_RESERVATION_GROUP_ID_COLUMN + " INTEGER,\n" +
                FLOOR_COLUMN + " INTEGER,\n" +
                ROOM_ON_MAP_INFOTOP_LEFT_X_COLUMN + " REAL,\n" +
                ROOM_ON_MAP_INFOTOP_LEFT_Y_COLUMN + " REAL,\n" +
                ROOM_ON_MAP_INFOBOTTOM_RIGHT_X_COLUMN + " REAL,\n" +
                ROOM_ON_MAP_INFOBOTTOM_RIGHT_Y_COLUMN + " REAL,\n" +
                ROOM_ON_MAP_INFOCENTER_X_COLUMN + " REAL,\n" +
                ROOM_ON_MAP_INFOCENTER_Y_COLUMN + " REAL,\n" +
                START_DATE_COLUMN + " INTEGER,\n" +
                BOOK_ROOM_IMAGE_TABLET_URL_COLUMN + " TEXT" +
                ");");
    }


    @SuppressWarnings("unused")
    public static void updateTable(SQLiteDatabase db, int oldVersion) {}
}
