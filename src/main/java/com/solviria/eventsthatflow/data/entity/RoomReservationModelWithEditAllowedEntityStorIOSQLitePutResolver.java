/*
 * Maps a RoomReservationModelWithEditAllowedEntity onto room_reservation_models_with_edit_allowed
 * for StorIO's DefaultPutResolver. The entity supplies an insert query, an update query keyed on
 * its composite primary key, and one ContentValues holding all six columns for either path.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomReservationModelWithEditAllowedEntityStorIOSQLitePutResolver
        extends DefaultPutResolver<RoomReservationModelWithEditAllowedEntity> {
    @Override
    public InsertQuery mapToInsertQuery(RoomReservationModelWithEditAllowedEntity object) {
        // No columns are listed here; the insert writes whatever mapToContentValues returns.
        return InsertQuery.builder()
                .table(RoomReservationModelWithEditAllowedEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(RoomReservationModelWithEditAllowedEntity object) {
        // The where clause matches both key columns, so an update reaches only the row with the
        // same reservation-user id and room id, for example ids 7 and 3 together.
        return UpdateQuery.builder()
                .table(RoomReservationModelWithEditAllowedEntityTable.NAME)
                .where(RoomReservationModelWithEditAllowedEntityTable.ROOM_RESERVATION_USER_ID_COLUMN + " = ? AND " + RoomReservationModelWithEditAllowedEntityTable.ROOM_ID_COLUMN + " = ?")
                .whereArgs(object.get_roomReservationUserId(), object.get_roomId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(RoomReservationModelWithEditAllowedEntity object) {
        // The initial capacity of 6 equals the number of columns put below.
        ContentValues contentValues = new ContentValues(6);
        // Both Boolean flags are bound as 1 or 0 and are read back with an == 1 test; a null flag
        // is stored as NULL.
        contentValues.put(RoomReservationModelWithEditAllowedEntityTable.IS_ALLOWED_FOR_EDIT_COLUMN, object.isAllowedForEdit());
        contentValues.put(RoomReservationModelWithEditAllowedEntityTable.ROOM_RESERVATION_USER_ID_COLUMN, object.get_roomReservationUserId());
        contentValues.put(RoomReservationModelWithEditAllowedEntityTable.ROOM_ID_COLUMN, object.get_roomId());
        contentValues.put(RoomReservationModelWithEditAllowedEntityTable.USER_ID_COLUMN, object.get_userId());
        contentValues.put(RoomReservationModelWithEditAllowedEntityTable.CREATOR_ID_COLUMN, object.get_creatorId());
        contentValues.put(RoomReservationModelWithEditAllowedEntityTable.FOR_CURRENT_USER_COLUMN, object.get_forCurrentUser());
        return contentValues;
    }
}
