/*
 * Reads one cursor row of the tag cloud table back into a TagCloudEntity.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class TagCloudEntityStorIOSQLiteGetResolver extends DefaultGetResolver<TagCloudEntity> {

    @Override
    public TagCloudEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Id and weight are checked with isNull, so a SQL NULL yields null rather than 0. The text
        // column passes through getString, which returns null for NULL.
        return new TagCloudEntity(!cursor.isNull(cursor.getColumnIndex(TagCloudEntityTable.ID_COLUMN)) ? cursor.getLong(cursor.getColumnIndex(TagCloudEntityTable.ID_COLUMN)) : null, cursor.getString(cursor.getColumnIndex(TagCloudEntityTable.TEXT_COLUMN)), !cursor.isNull(cursor.getColumnIndex(TagCloudEntityTable.WEIGHT_COLUMN)) ? cursor.getInt(cursor.getColumnIndex(TagCloudEntityTable.WEIGHT_COLUMN)) : null);
    }
}
