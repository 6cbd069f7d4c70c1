/*
 * Turns one row of the rooms table into a room item entity, reading every column by name through
 * the table constants. Text columns are taken directly with getString, which returns null for SQL
 * NULL. Numeric columns are first checked with isNull, because getLong, getFloat and getInt return
 * a number rather than null for NULL, and the difference between a missing value and a real zero
 * would be lost. The cursor must contain all thirteen columns, since getColumnIndex returns -1 for
 * a column it lacks.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RoomItemModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomItemModelEntity> {

    @Override
    public RoomItemModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Example: a row whose room_room_id is NULL yields an entity with a null id rather than 0.
        Long newObjectId = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ID_COLUMN))) {
            newObjectId = cursor.getLong(cursor.getColumnIndex(RoomItemModelEntityTable.ID_COLUMN));
        }
        String name = cursor.getString(cursor.getColumnIndex(RoomItemModelEntityTable.NAME_COLUMN));
        String description = cursor.getString(cursor.getColumnIndex(RoomItemModelEntityTable.DESCRIPTION_COLUMN));
        String roomCode = cursor.getString(cursor.getColumnIndex(RoomItemModelEntityTable.ROOM_CODE_COLUMN));
        Float latitude = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.LATITUDE_COLUMN))) {
            latitude = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.LATITUDE_COLUMN));
        }
        Float longitude = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.LONGITUDE_COLUMN))) {
            longitude = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.LONGITUDE_COLUMN));
        }
        // Floor is read as an int: a stored floor of 0 yields 0, while NULL yields null, so ground
        // floor and unknown floor stay distinct.
        Integer floor = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.FLOOR_COLUMN))) {
            floor = cursor.getInt(cursor.getColumnIndex(RoomItemModelEntityTable.FLOOR_COLUMN));
        }
        // The six on-map values are each read as a Float on their own, so a row with only the
        // center filled yields null corners and set center coordinates.
        Float onMapInfoTopLeftX = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_TOP_LEFT_X_COLUMN))) {
            onMapInfoTopLeftX = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_TOP_LEFT_X_COLUMN));
        }
        Float onMapInfoTopLeftY = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_TOP_LEFT_Y_COLUMN))) {
            onMapInfoTopLeftY = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_TOP_LEFT_Y_COLUMN));
        }
        Float onMapInfoBottomRightX = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_BOTTOM_RIGHT_X_COLUMN))) {
            onMapInfoBottomRightX = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_BOTTOM_RIGHT_X_COLUMN));
        }
        Float onMapInfoBottomRightY = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_BOTTOM_RIGHT_Y_COLUMN))) {
            onMapInfoBottomRightY = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_BOTTOM_RIGHT_Y_COLUMN));
        }
        Float onMapInfoCenterX = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_CENTER_X_COLUMN))) {
            onMapInfoCenterX = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_CENTER_X_COLUMN));
        }
        Float onMapInfoCenterY = null;
        if (!cursor.isNull(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_CENTER_Y_COLUMN))) {
            onMapInfoCenterY = cursor.getFloat(cursor.getColumnIndex(RoomItemModelEntityTable.ON_MAP_INFO_CENTER_Y_COLUMN));
        }
        // The arguments follow the constructor's order. Swapping two of the Float arguments would
        // still compile, yet it would put values into the wrong fields.
        return new RoomItemModelEntity(newObjectId, name, description, roomCode, latitude, longitude, floor,
                onMapInfoTopLeftX, onMapInfoTopLeftY, onMapInfoBottomRightX, onMapInfoBottomRightY,
                onMapInfoCenterX, onMapInfoCenterY);
    }
}
