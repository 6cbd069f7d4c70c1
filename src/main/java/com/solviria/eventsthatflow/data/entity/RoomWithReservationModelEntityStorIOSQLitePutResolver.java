/*
 * Tells StorIO how to write a RoomWithReservationModelEntity into rooms_with_reservation: which
 * table to insert into, which row an update targets, and the column values for either case.
 * DefaultPutResolver uses the update query's where clause to check whether a row with the entity's
 * room id already exists. It then updates that row or inserts a new one. Putting the same entity
 * twice therefore replaces its row rather than adding a second one.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomWithReservationModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomWithReservationModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(RoomWithReservationModelEntity object) {
        // No where clause or values are given here; the inserted values come from
        // mapToContentValues.
        return InsertQuery.builder()
            .table(RoomWithReservationModelEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(RoomWithReservationModelEntity object) {
        // Matches on the room id primary key, so an update touches at most one row. If the
        // entity's room id changes, the put inserts a new row and leaves the old one in place.
        return UpdateQuery.builder()
            .table(RoomWithReservationModelEntityTable.NAME)
            .where(RoomWithReservationModelEntityTable.ROOM_ID_COLUMN + " = ?")
            .whereArgs(object.getRoomId())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(RoomWithReservationModelEntity object) {
        // The capacity of 23 equals both the number of puts below and the number of table columns.
        // It only sizes the map, so adding a column without changing it still works.
        final ContentValues contentValues = new ContentValues(23);

        // ContentValues keys are used directly as SQL column names, so each key must be the exact
        // constant that createTable used for its column.
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ID_COLUMN, object.getRoomId());
        contentValues.put(RoomWithReservationModelEntityTable.SEMINAR_ID_COLUMN, object.getSeminarId());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_NAME_ON_RENTAL_COLUMN, object.getRoomNameOnRental());
        contentValues.put(RoomWithReservationModelEntityTable.RENT_LOCATION_NAME_COLUMN, object.getRentLocationName());
        // SQLite stores a Boolean in this INTEGER column as 1 or 0, which is what the get
        // resolver's == 1 test expects.
        contentValues.put(RoomWithReservationModelEntityTable.AV_AVAILABLE_COLUMN, object.getAvAvailable());
        contentValues.put(RoomWithReservationModelEntityTable.NUMBER_OF_SEATS_COLUMN, object.getNumberOfSeats());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_IMAGE_URL_COLUMN, object.getRoomImageUrl());
        contentValues.put(RoomWithReservationModelEntityTable.BOOK_ROOM_IMAGE_URL_COLUMN, object.getBookRoomImageUrl());
        contentValues.put(RoomWithReservationModelEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(RoomWithReservationModelEntityTable.RESERVATION_WEB_LIST_IMAGE_URL_COLUMN, object.getReservationWebListImageUrl());
        contentValues.put(RoomWithReservationModelEntityTable.RESERVATION_WEB_DETAILS_IMAGE_URL_COLUMN, object.getReservationWebDetailsImageUrl());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_MAP_IMAGE_URL_COLUMN, object.getRoomMapImageUrl());
        contentValues.put(RoomWithReservationModelEntityTable.ALLOW_TO_BOOK_MANY_TIMES_COLUMN, object.getAllowToBookManyTimes());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_RESERVATION_GROUP_ID_COLUMN, object.getRoomReservationGroupId());
        contentValues.put(RoomWithReservationModelEntityTable.FLOOR_COLUMN, object.getFloor());
        // The six map coordinates go into REAL columns and are read back with getFloat.
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOTOP_LEFT_X_COLUMN, object.getRoomOnMapInfo_topLeftX());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOTOP_LEFT_Y_COLUMN, object.getRoomOnMapInfo_topLeftY());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOBOTTOM_RIGHT_X_COLUMN, object.getRoomOnMapInfo_bottomRightX());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOBOTTOM_RIGHT_Y_COLUMN, object.getRoomOnMapInfo_bottomRightY());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOCENTER_X_COLUMN, object.getRoomOnMapInfo_centerX());
        contentValues.put(RoomWithReservationModelEntityTable.ROOM_ON_MAP_INFOCENTER_Y_COLUMN, object.getRoomOnMapInfo_centerY());
        // The start date goes into an INTEGER column and is read back with getLong.
        contentValues.put(RoomWithReservationModelEntityTable.START_DATE_COLUMN, object.getStartDate());
        // Put last, matching its place at the end of CREATE TABLE. ContentValues is keyed by name,
        // so the order of the puts has no effect on the row.
        contentValues.put(RoomWithReservationModelEntityTable.BOOK_ROOM_IMAGE_TABLET_URL_COLUMN, object.getBookRoomImageTabletUrl());

        return contentValues;
    }
}
