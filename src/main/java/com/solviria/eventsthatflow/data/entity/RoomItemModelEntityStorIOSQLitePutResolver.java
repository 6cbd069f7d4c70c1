/*
 * Writes a room item entity into the rooms table through StorIO. DefaultPutResolver uses the
 * update query to look for a row with the same id. It updates that row when one exists and inserts
 * otherwise. The content values from mapToContentValues are written in both cases.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RoomItemModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomItemModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(final RoomItemModelEntity object) {
        // No columns are listed here; an insert writes exactly the keys put in mapToContentValues.
        return InsertQuery.builder()
                .table(RoomItemModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(final RoomItemModelEntity object) {
            // Rows are matched by id only, so putting an entity whose id already exists overwrites
            // every column of that row.
            return UpdateQuery.builder()
                    .table(RoomItemModelEntityTable.NAME)
                    .where(RoomItemModelEntityTable.ID_COLUMN + " = ?")
                    .whereArgs(object.getId())
                    .build();
    }

    @Override
    public ContentValues mapToContentValues(final RoomItemModelEntity object) {
        // The capacity of 13 covers the thirteen columns. Each key is a table constant, so the
        // names stay in step with createTable and the get resolver. A null value is stored as SQL
        // NULL, which the get resolver reads back as null.
        final ContentValues contentValues = new ContentValues(13);
        contentValues.put(RoomItemModelEntityTable.ID_COLUMN, object.getId());
        contentValues.put(RoomItemModelEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(RoomItemModelEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(RoomItemModelEntityTable.ROOM_CODE_COLUMN, object.getRoomCode());
        contentValues.put(RoomItemModelEntityTable.LATITUDE_COLUMN, object.getLatitude());
        contentValues.put(RoomItemModelEntityTable.LONGITUDE_COLUMN, object.getLongitude());
        contentValues.put(RoomItemModelEntityTable.FLOOR_COLUMN, object.getFloor());
        contentValues.put(RoomItemModelEntityTable.ON_MAP_INFO_TOP_LEFT_X_COLUMN, object.getOnMapInfoTopLeftX());
        contentValues.put(RoomItemModelEntityTable.ON_MAP_INFO_TOP_LEFT_Y_COLUMN, object.getOnMapInfoTopLeftY());
        contentValues.put(RoomItemModelEntityTable.ON_MAP_INFO_BOTTOM_RIGHT_X_COLUMN, object.getOnMapInfoBottomRightX());
        contentValues.put(RoomItemModelEntityTable.ON_MAP_INFO_BOTTOM_RIGHT_Y_COLUMN, object.getOnMapInfoBottomRightY());
        contentValues.put(RoomItemModelEntityTable.ON_MAP_INFO_CENTER_X_COLUMN, object.getOnMapInfoCenterX());
        contentValues.put(RoomItemModelEntityTable.ON_MAP_INFO_CENTER_Y_COLUMN, object.getOnMapInfoCenterY());
        return contentValues;
    }

}
