/*
 * Turns the cursor's current row into a track entity holding an id, name and color, with each
 * column found by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarTrackEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarTrackEntity> {

    @Override
    public SeminarTrackEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The id is read only when the column is not NULL, so a NULL becomes a null id instead of
        // a number; name and color are read as plain strings.
        Long id = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarTrackEntityTable.ID_COLUMN))) {
            id = cursor.getLong(cursor.getColumnIndex(SeminarTrackEntityTable.ID_COLUMN));
        }

        String name = cursor.getString(cursor.getColumnIndex(SeminarTrackEntityTable.NAME_COLUMN));

        String color = cursor.getString(cursor.getColumnIndex(SeminarTrackEntityTable.COLOR_COLUMN));

        return new SeminarTrackEntity(id, name, color);
    }
}
