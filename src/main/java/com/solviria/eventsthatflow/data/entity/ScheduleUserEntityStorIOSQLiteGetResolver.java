/*
 * Turns one cursor row of schedule_user into a ScheduleUserEntity. Each column is looked up by
 * name through the table constants, and the values are passed in the order of the entity
 * constructor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScheduleUserEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScheduleUserEntity> {

    @Override
    public ScheduleUserEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Only the two id columns get an isNull check, so a NULL user or event id becomes a null
        // Long instead of a primitive read. The seven text columns are read directly with
        // getString. The icon argument is read from the column named schedule_user_icon_path.
        return new ScheduleUserEntity(
                cursor.isNull(cursor.getColumnIndex(ScheduleUserEntityTable.USER_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(ScheduleUserEntityTable.USER_ID_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.FIRST_NAME_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.LAST_NAME_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.EMAIL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.ICON_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.POSITION_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.COMPANY_COLUMN)),
                cursor.getString(cursor.getColumnIndex(ScheduleUserEntityTable.FULL_NAME_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(ScheduleUserEntityTable.EVENT_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(ScheduleUserEntityTable.EVENT_ID_COLUMN))

        );
    }
}
