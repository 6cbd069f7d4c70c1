/*
 * Reads one pending connection from the cursor's current row, taking each of its nine columns by
 * table-prefixed name and passing them to the entity constructor in table order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class PendingConnectionEntityStorIOSQLiteGetResolver extends DefaultGetResolver<PendingConnectionEntity> {

    @Override
    public PendingConnectionEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection ResourceType
        Long userID = cursor.isNull(cursor.getColumnIndex(PendingConnectionEntityTable.USER_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(PendingConnectionEntityTable.USER_I_D_COLUMN));
        //noinspection ResourceType
        String firstName = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.FIRST_NAME_COLUMN));
        //noinspection ResourceType
        String lastName = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.LAST_NAME_COLUMN));
        //noinspection ResourceType
        String fullName = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.FULL_NAME_COLUMN));
        //noinspection ResourceType
        String email = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.EMAIL_COLUMN));
        //noinspection ResourceType
        String iconPath = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.ICON_PATH_COLUMN));
        //noinspection ResourceType
        String position = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.POSITION_COLUMN));
        //noinspection ResourceType
        String company = cursor.getString(cursor.getColumnIndex(PendingConnectionEntityTable.COMPANY_COLUMN));
        //noinspection ResourceType
        long connectionStatus = cursor.getLong(cursor.getColumnIndex(PendingConnectionEntityTable.CREATED_BY_DATE_COLUMN));
        // Only the user ID is checked with isNull and becomes a null Long for NULL; text columns
        // pass through as getString returns them. The created-date column is read with getLong,
        // with no null check, into the primitive connectionStatus, which goes in as the
        // constructor's last argument; the put resolver fills that same column from
        // getCreatedByDate.
        return new PendingConnectionEntity(userID, firstName, lastName, fullName, email, iconPath, position, company, connectionStatus);
    }
}
