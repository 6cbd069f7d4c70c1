/*
 * Turns the cursor's current row into a program item entity, reading its five columns by
 * table-prefixed name in table order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ProgramItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ProgramItemEntity> {

    @Override
    public ProgramItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection ResourceType
        Long programID = cursor.isNull(cursor.getColumnIndex(ProgramItemEntityTable.PROGRAM_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(ProgramItemEntityTable.PROGRAM_I_D_COLUMN));
        //noinspection ResourceType
        String name = cursor.getString(cursor.getColumnIndex(ProgramItemEntityTable.NAME_COLUMN));
        //noinspection ResourceType
        String description = cursor.getString(cursor.getColumnIndex(ProgramItemEntityTable.DESCRIPTION_COLUMN));
        //noinspection ResourceType
        Integer itemsCount = cursor.isNull(cursor.getColumnIndex(ProgramItemEntityTable.ITEMS_COUNT_COLUMN)) ? null : cursor.getInt(cursor.getColumnIndex(ProgramItemEntityTable.ITEMS_COUNT_COLUMN));
        //noinspection ResourceType
        String catalogImagePath = cursor.getString(cursor.getColumnIndex(ProgramItemEntityTable.CATALOG_IMAGE_PATH_COLUMN));
        // The program ID and items count are tested with isNull, so NULL becomes a null Long or
        // Integer instead of a number; name, description and image path pass through as getString
        // returns them. An items count stored as 0 thus stays 0, distinct from null.
        return new ProgramItemEntity(programID, name, description, itemsCount, catalogImagePath);
    }
}
