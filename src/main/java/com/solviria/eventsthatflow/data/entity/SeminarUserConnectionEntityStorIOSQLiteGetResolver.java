/*
 * Turns one cursor row of the seminar_user_connection table into a SeminarUserConnectionEntity. It
 * reads the id, user id and connected user id columns by name and passes them to the entity
 * constructor in that order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarUserConnectionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarUserConnectionEntity> {

    @Override
    public SeminarUserConnectionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long mId;
        // isNull is checked first because getLong reports 0 for a SQL NULL. The check keeps a
        // missing value as a Java null instead of a false id 0, and the same pattern repeats for
        // the other two columns.
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserConnectionEntityTable.ID_COLUMN))) {
            mId = cursor.getLong(cursor.getColumnIndex(SeminarUserConnectionEntityTable.ID_COLUMN));
        } else {
            mId = null;
        }
        Long userId;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserConnectionEntityTable.USER_ID_COLUMN))) {
            userId = cursor.getLong(cursor.getColumnIndex(SeminarUserConnectionEntityTable.USER_ID_COLUMN));
        } else {
            userId = null;
        }
        Long connectedUserId;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarUserConnectionEntityTable.CONNECTED_USER_ID_COLUMN))) {
            connectedUserId = cursor.getLong(cursor.getColumnIndex(SeminarUserConnectionEntityTable.CONNECTED_USER_ID_COLUMN));
        } else {
            connectedUserId = null;
        }

        return new SeminarUserConnectionEntity(mId, userId, connectedUserId);
    }
}
