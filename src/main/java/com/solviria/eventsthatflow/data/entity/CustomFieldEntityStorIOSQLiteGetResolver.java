/*
 * Reads the id and the raw JSON text of one custom field row and wraps them in a
 * CustomFieldEntity; the JSON stays unparsed here.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * Builds a CustomFieldEntity from one row of seminar_user_custom_field.
 */
public class CustomFieldEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CustomFieldEntity> {

    @Override
    public CustomFieldEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // id is a primitive long, so a NULL id cell reads as 0 rather than null.
        long id = cursor.getLong(cursor.getColumnIndex(CustomFieldEntityTable.ID_COLUMN));
        String json = cursor.getString(cursor.getColumnIndex(CustomFieldEntityTable.JSON_COLUMN));
        return new CustomFieldEntity(id, json);
    }
}
