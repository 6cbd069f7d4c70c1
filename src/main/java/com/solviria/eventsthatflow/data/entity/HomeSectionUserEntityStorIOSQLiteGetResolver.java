/*
 * Rebuilds a HomeSectionUserEntity from the cursor's current row in home_section_users, finding
 * each column by its name from HomeSectionUserEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class HomeSectionUserEntityStorIOSQLiteGetResolver extends DefaultGetResolver<HomeSectionUserEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public HomeSectionUserEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long userId;
        // Only the user id needs an isNull check, because getLong returns a primitive and cannot
        // report a NULL as null.
        if (!cursor.isNull(cursor.getColumnIndex(HomeSectionUserEntityTable.USER_ID_COLUMN))) {
            userId = cursor.getLong(cursor.getColumnIndex(HomeSectionUserEntityTable.USER_ID_COLUMN));
        } else {
            userId = null;
        }
        // The seven text columns are read with getString directly. The full name comes from its
        // own column and is not built from the first and last name.
        String firstName = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.FIRST_NAME_COLUMN));
        String lastName = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.LAST_NAME_COLUMN));
        String email = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.EMAIL_COLUMN));
        String iconPath = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.ICON_PATH_COLUMN));
        String position = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.POSITION_COLUMN));
        String company = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.COMPANY_COLUMN));
        String fullName = cursor.getString(cursor.getColumnIndex(HomeSectionUserEntityTable.FULL_NAME_COLUMN));
        // Constructor arguments are positional, so this order must match the entity's constructor.
        return new HomeSectionUserEntity(userId, firstName, lastName, email, iconPath, position, company, fullName);
    }
}
