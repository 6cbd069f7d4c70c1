/*
 * Rebuilds one RentTimeOptionModelEntity from the current cursor row. Columns are read through
 * RentTimeOptionModelEntityTable constants, so renaming a column needs no change here. The id and
 * room id are null-checked and become nullable Long values, and the name is read as text.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class RentTimeOptionModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RentTimeOptionModelEntity> {
    @Override
    public RentTimeOptionModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id = null;
        if(!cursor.isNull(cursor.getColumnIndex(RentTimeOptionModelEntityTable.ID_COLUMN))){
            id = cursor.getLong(cursor.getColumnIndex(RentTimeOptionModelEntityTable.ID_COLUMN));
        }
        Long roomId = null;
        if(!cursor.isNull(cursor.getColumnIndex(RentTimeOptionModelEntityTable.ROOM_ID_COLUMN))){
            roomId = cursor.getLong(cursor.getColumnIndex(RentTimeOptionModelEntityTable.ROOM_ID_COLUMN));
        }
        String name = cursor.getString(cursor.getColumnIndex(RentTimeOptionModelEntityTable.NAME_COLUMN));
        // Availability maps three ways: NULL stays null, 1 becomes true, and any other stored
        // number, such as 0, becomes false. Checking isNull first keeps an unknown state apart
        // from unavailable.
        Boolean isAvailableYesOrNo = null;
        if(!cursor.isNull(cursor.getColumnIndex(RentTimeOptionModelEntityTable.IS_AVAILABLE_COLUMN))){
            isAvailableYesOrNo = cursor.getInt(cursor.getColumnIndex(RentTimeOptionModelEntityTable.IS_AVAILABLE_COLUMN)) == 1;
        }

        return new RentTimeOptionModelEntity(id, roomId, name, isAvailableYesOrNo);
    }
}
