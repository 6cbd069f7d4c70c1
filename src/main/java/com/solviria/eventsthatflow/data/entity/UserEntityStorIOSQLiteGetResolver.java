/*
 * Turns the current cursor row of the users table into a UserEntity, finding each column by its
 * name from UserEntityTable. The user id is checked with isNull first, so a SQL NULL becomes a
 * null Long and getLong is never called on it. The other seven columns are read as strings.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class UserEntityStorIOSQLiteGetResolver extends DefaultGetResolver<UserEntity> {
    /**
     * Every column looked up here must be in the cursor's projection, because getColumnIndex
     * returns -1 for a missing one. The arguments are positional and must follow the UserEntity
     * constructor's order: id, first name, last name, email, icon path, position, company, full
     * name.
     */
    @Override
    public UserEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection WrongConstant
        return new UserEntity(
                cursor.isNull(cursor.getColumnIndex(UserEntityTable.USER_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(UserEntityTable.USER_ID_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.FIRST_NAME_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.LAST_NAME_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.EMAIL_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.ICON_PATH_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.POSITION_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.COMPANY_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserEntityTable.FULL_NAME_COLUMN))
        );
    }
}
