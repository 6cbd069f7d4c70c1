/*
 * Turns a RoomReservationModelEntity into the insert query, update query and column values that
 * StorIO's DefaultPutResolver needs to write it into room_reservations. The base class chooses
 * between the insert and the update. Both queries use the same table, and the column values are
 * shared by both paths.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationModelEntityStorIOSQLitePutResolver
        extends DefaultPutResolver<RoomReservationModelEntity> {
    @Override
    public InsertQuery mapToInsertQuery(RoomReservationModelEntity object) {
        // No columns are named here; the written columns come only from mapToContentValues.
        return InsertQuery.builder()
                .table(RoomReservationModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(RoomReservationModelEntity object) {
        // Rows are matched on room_reservation_room_reservation_user_id, which is the table's
        // primary key, so an update touches at most one row.
        return UpdateQuery.builder()
                .table(RoomReservationModelEntityTable.NAME)
                .where("room_reservation_room_reservation_user_id = ?")
                .whereArgs(object.get_roomReservationUserID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(RoomReservationModelEntity object) {
        // The initial capacity of 5 equals the number of columns put below.
        ContentValues contentValues = new ContentValues(5);
        contentValues.put("room_reservation_room_reservation_user_id", object.get_roomReservationUserID());
        contentValues.put("room_reservation_room_id", object.get_roomID());
        contentValues.put("room_reservation_user_id", object.get_userID());
        contentValues.put("room_reservation_creator_id", object.get_creatorID());
        // A Boolean is bound as 1 or 0, which matches the == 1 test in the get resolver; a null
        // flag is stored as NULL.
        contentValues.put("room_reservations_for_current_user", object.getForCurrentUser());
        return contentValues;
    }
}
