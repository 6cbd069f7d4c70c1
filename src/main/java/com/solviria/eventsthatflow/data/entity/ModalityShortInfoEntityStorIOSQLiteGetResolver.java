/*
 * Rebuilds a modality short info entity from the cursor's current row, reading its ID, name,
 * open-modality and icon-path columns by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ModalityShortInfoEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ModalityShortInfoEntity> {

    @Override
    public ModalityShortInfoEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection ResourceType
        Long id = cursor.isNull(cursor.getColumnIndex(ModalityShortInfoEntityTable.ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(ModalityShortInfoEntityTable.ID_COLUMN));
        //noinspection ResourceType
        String name = cursor.getString(cursor.getColumnIndex(ModalityShortInfoEntityTable.NAME_COLUMN));
        //noinspection ResourceType
        String openModality = cursor.getString(cursor.getColumnIndex(ModalityShortInfoEntityTable.OPEN_MODALITY_COLUMN));
        //noinspection ResourceType
        String activityTypeIconPath = cursor.getString(cursor.getColumnIndex(ModalityShortInfoEntityTable.ACTIVITY_TYPE_ICON_PATH_COLUMN));
        // Only the ID is checked with isNull, giving a null Long for NULL; the three text columns
        // come through as getString returns them, and the icon path is read from the column ending
        // _type_icon.
        return new ModalityShortInfoEntity(id, name, openModality, activityTypeIconPath);
    }
}
