/*
 * Turns the current cursor row of rooms_with_reservation into a RoomWithReservationModelEntity by
 * passing the 23 column values to its constructor. StorIO calls mapFromCursor once for each row of
 * a get result. Each column is looked up by name through the table class constants, so the column
 * order of the query does not matter. Each lookup does need that column to be present in the
 * cursor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Keeps no state between calls, so a single instance can map any number of rows.
 */
public class RoomWithReservationModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomWithReservationModelEntity> {

    /**
     * The argument order follows the entity constructor, not the table's column order. For
     * example, the tablet image URL is the last column in CREATE TABLE but is passed ninth, right
     * after the book-room image URL. Swapping two arguments of the same Java type, such as two
     * String URLs or two float coordinates, would still compile but would put values into the
     * wrong fields.
     */
    @Override
    public RoomWithReservationModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Text columns are read straight with getString. Every other column except room id is
        // first checked with isNull, because Cursor's getLong, getInt and getFloat return
        // primitives and cannot return null. The check turns SQL NULL into a null Long, Integer,
        // Float or Boolean. Room id needs no check because, as the INTEGER PRIMARY KEY, SQLite
        // never stores it as NULL. The two boolean columns are stored as integers and rebuilt with
        // == 1: a stored 1 reads true, 0 reads false and NULL reads null. Map coordinates come
        // from REAL columns through getFloat, and the start date comes from an INTEGER column
        // through getLong.
        return new RoomWithReservationModelEntity(
                cursor.getLong(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ID_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.SEMINAR_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(RoomWithReservationModelEntityTable.SEMINAR_ID_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_NAME_ON_RENTAL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.RENT_LOCATION_NAME_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.AV_AVAILABLE_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(RoomWithReservationModelEntityTable.AV_AVAILABLE_COLUMN)) == 1,
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.NUMBER_OF_SEATS_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(RoomWithReservationModelEntityTable.NUMBER_OF_SEATS_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_IMAGE_URL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.BOOK_ROOM_IMAGE_URL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.BOOK_ROOM_IMAGE_TABLET_URL_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ORDINAL_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ORDINAL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.RESERVATION_WEB_LIST_IMAGE_URL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.RESERVATION_WEB_DETAILS_IMAGE_URL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_MAP_IMAGE_URL_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ALLOW_TO_BOOK_MANY_TIMES_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ALLOW_TO_BOOK_MANY_TIMES_COLUMN)) == 1,
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_RESERVATION_GROUP_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_RESERVATION_GROUP_ID_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.FLOOR_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(RoomWithReservationModelEntityTable.FLOOR_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOTOP_LEFT_X_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOTOP_LEFT_X_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOTOP_LEFT_Y_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOTOP_LEFT_Y_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOBOTTOM_RIGHT_X_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOBOTTOM_RIGHT_X_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOBOTTOM_RIGHT_Y_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOBOTTOM_RIGHT_Y_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOCENTER_X_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOCENTER_X_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOCENTER_Y_COLUMN)) ? null : cursor.getFloat(cursor.getColumnIndex(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOCENTER_Y_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(RoomWithReservationModelEntityTable.START_DATE_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(RoomWithReservationModelEntityTable.START_DATE_COLUMN))
        );
    }
}
