/*
 * Defines the SQLite table of rooms that can be reserved, with one row per room id.
 * Request.CREATE_TABLE is built from the names in Column, so every schema column comes from that
 * object. A row holds display data, image URLs, booking options, a floor and the room's rectangle
 * on a map.
 */
package com.solviria.eventsthatflow.data.database.contract

interface RoomWithReservationContract {
    /**
     * ROOM_ID is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id. A second
     * insert with the same room id therefore fails unless the insert replaces on conflict.
     */
    object Request {
        const val TABLE_NAME = "rooms_with_reservation"
        /**
         * The six map coordinates are independent REAL columns. SQLite stores whatever values are
         * inserted, so nothing in the table derives the centre from the two corners.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ROOM_ID}  INTEGER  PRIMARY KEY," +
                "${Column.SEMINAR_ID}  INTEGER," +
                "${Column.ROOM_NAME_ON_RENTAL}  TEXT," +
                "${Column.RENT_LOCATION_NAME}  TEXT," +
                "${Column.AV_AVAILABLE}  INTEGER," +
                "${Column.NUMBER_OF_SEATS}  INTEGER," +
                "${Column.ROOM_IMAGE_URL}  TEXT," +
                "${Column.BOOK_ROOM_IMAGE_URL}  TEXT," +
                "${Column.BOOK_ROOM_IMAGE_TABLET_URL}  TEXT, " +
                "${Column.ORDINAL}  INTEGER," +
                "${Column.RESERVATION_WEB_LIST_IMAGE_URL}  TEXT," +
                "${Column.RESERVATION_WEB_DETAILS_IMAGE_URL}  TEXT," +
                "${Column.ROOM_MAP_IMAGE_URL}  TEXT," +
                "${Column.ALLOW_TO_BOOK_MANY_TIMES}  INTEGER," +
                "${Column.ROOM_RESERVATION_GROUP_ID}  INTEGER," +
                "${Column.FLOOR}  INTEGER," +
                "${Column.ROOM_ON_MAP_INFO_TOP_LEFT_X}  REAL," +
                "${Column.ROOM_ON_MAP_INFO_TOP_LEFT_Y}  REAL," +
                "${Column.ROOM_ON_MAP_INFO_BOTTOM_RIGHT_X}  REAL," +
                "${Column.ROOM_ON_MAP_INFO_BOTTOM_RIGHT_Y}  REAL," +
                "${Column.ROOM_ON_MAP_INFO_CENTER_X}  REAL," +
                "${Column.ROOM_ON_MAP_INFO_CENTER_Y}  REAL," +
                "${Column.START_DATE}  INTEGER)"
    }

    /**
     * All names but BOOK_ROOM_IMAGE_TABLET_URL start with room_with_reservation_, while that one
     * starts with rooms_with_reservation_. Queries must therefore use the constants and not
     * rebuild names from a prefix.
     */
    object Column {
        //Fields
        const val ROOM_ID = "room_with_reservation_room_id"
        const val SEMINAR_ID = "room_with_reservation_seminar_id"
        const val ROOM_NAME_ON_RENTAL = "room_with_reservation_room_name_on_rental"
        const val RENT_LOCATION_NAME = "room_with_reservation_rent_location_name"
        /**
         * AV_AVAILABLE and ALLOW_TO_BOOK_MANY_TIMES are INTEGER columns because SQLite has no
         * boolean type.
         */
        const val AV_AVAILABLE = "room_with_reservation_av_available"
        const val NUMBER_OF_SEATS = "room_with_reservation_number_of_seats"
        const val ROOM_IMAGE_URL = "room_with_reservation_room_image_url"
        const val BOOK_ROOM_IMAGE_URL = "room_with_reservation_book_room_image_url"
        const val BOOK_ROOM_IMAGE_TABLET_URL = "rooms_with_reservation_book_room_image_tablet_url"
        /**
         * ORDINAL is INTEGER, so sorting by it in SQL gives numeric order.
         */
        const val ORDINAL = "room_with_reservation_ordinal"
        const val RESERVATION_WEB_LIST_IMAGE_URL = "room_with_reservation_reservation_web_list_image_url"
        const val RESERVATION_WEB_DETAILS_IMAGE_URL = "room_with_reservation_reservation_web_details_image_url"
        const val ROOM_MAP_IMAGE_URL = "room_with_reservation_room_map_image_url"
        const val ALLOW_TO_BOOK_MANY_TIMES = "room_with_reservation_allow_to_book_many_times"
        const val ROOM_RESERVATION_GROUP_ID = "room_with_reservation_room_reservation_group_id"
        const val FLOOR = "room_with_reservation_floor"
        const val ROOM_ON_MAP_INFO_TOP_LEFT_X = "room_with_reservation_room_on_map_info_top_left_x"
        const val ROOM_ON_MAP_INFO_TOP_LEFT_Y = "room_with_reservation_room_on_map_info_top_left_y"
        const val ROOM_ON_MAP_INFO_BOTTOM_RIGHT_X = "room_with_reservation_room_on_map_info_bottom_right_x"
        const val ROOM_ON_MAP_INFO_BOTTOM_RIGHT_Y = "room_with_reservation_room_on_map_info_bottom_right_y"
        const val ROOM_ON_MAP_INFO_CENTER_X = "room_with_reservation_room_on_map_info_center_x"
        const val ROOM_ON_MAP_INFO_CENTER_Y = "room_with_reservation_room_on_map_info_center_y"
        const val START_DATE = "room_with_reservation_start_date"
    }
}
