/*
 * Tells StorIO how to write a room index reservation entity into the room_index_reservations
 * table. The base DefaultPutResolver uses the update query's where clause to look for an existing
 * row with the same id. It updates that row when found and runs the insert query otherwise. Both
 * paths write the content values built here, so an id that is set is written explicitly rather
 * than left to SQLite.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomIndexReservationModelEntityStorIOSQLitePutResolver
        extends DefaultPutResolver<RoomIndexReservationModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(final RoomIndexReservationModelEntity object) {
        return InsertQuery.builder()
                .table(RoomIndexReservationModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(final RoomIndexReservationModelEntity object) {
        return UpdateQuery.builder()
                .table(RoomIndexReservationModelEntityTable.NAME)
                .where(RoomIndexReservationModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.get_id())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(final RoomIndexReservationModelEntity object) {
        // The initial capacity of 11 matches the eleven columns put below; a column added to the
        // table needs its own put here as well.
        final ContentValues contentValues = new ContentValues(11);

        contentValues.put(RoomIndexReservationModelEntityTable.ID_COLUMN, object.get_id());
        contentValues.put(RoomIndexReservationModelEntityTable.ROOM_ID_COLUMN, object.get_roomId());
        contentValues.put(RoomIndexReservationModelEntityTable.ROOM_RESERVATION_USER_ID_COLUMN, object.getRoomReservationUserId());
        contentValues.put(RoomIndexReservationModelEntityTable.FROM_DATE_TIME_COLUMN, object.getFromDateTime());
        contentValues.put(RoomIndexReservationModelEntityTable.TO_DATE_TIME_COLUMN, object.getToDateTime());
        contentValues.put(RoomIndexReservationModelEntityTable.HOST_NAME_COLUMN, object.getHostName());
        contentValues.put(RoomIndexReservationModelEntityTable.HOST_IMAGE_COLUMN, object.getHostImage());
        contentValues.put(RoomIndexReservationModelEntityTable.OWNER_USER_ID_COLUMN, object.getOwnerUserId());
        contentValues.put(RoomIndexReservationModelEntityTable.CREATED_BY_USER_ID_COLUMN, object.getCreatedByUserId());
        contentValues.put(RoomIndexReservationModelEntityTable.HOST_FIRST_NAME_COLUMN, object.getHostFirstName());
        contentValues.put(RoomIndexReservationModelEntityTable.HOST_LAST_NAME_COLUMN, object.getHostLastName());

        return contentValues;
    }
}
