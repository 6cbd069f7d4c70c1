/*
 * Turns the current cursor row of facilitator_items into a FacilitatorItemEntity, reading each
 * column by name so the query's column order doesn't matter.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class FacilitatorItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<FacilitatorItemEntity> {
    @Override
    public FacilitatorItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id;
        // The id is checked for SQL NULL first, so an absent key becomes a null Long rather than a
        // number; the four text columns below are read straight into String fields.
        if (!cursor.isNull(cursor.getColumnIndex(FacilitatorItemEntityTable.ID_COLUMN))) {
            id = cursor.getLong(cursor.getColumnIndex(FacilitatorItemEntityTable.ID_COLUMN));
        } else {
            id = null;
        }
        String firstName = cursor.getString(cursor.getColumnIndex(FacilitatorItemEntityTable.FIRST_NAME_COLUMN));
        String lastName = cursor.getString(cursor.getColumnIndex(FacilitatorItemEntityTable.LAST_NAME_COLUMN));
        String title = cursor.getString(cursor.getColumnIndex(FacilitatorItemEntityTable.TITLE_COLUMN));
        String iconPath = cursor.getString(cursor.getColumnIndex(FacilitatorItemEntityTable.ICON_PATH_COLUMN));
        return new FacilitatorItemEntity(
                id,
                firstName,
                lastName,
                title,
                iconPath
        );
    }
}
