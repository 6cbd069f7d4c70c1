/*
 * Gives StorIO's default put the insert query, an update query keyed on user ID and email, and the
 * nine column values of a pending connection; the update runs first and, when it changes no row,
 * the insert adds one.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class PendingConnectionEntityStorIOSQLitePutResolver extends DefaultPutResolver<PendingConnectionEntity> {

    @Override
    public InsertQuery mapToInsertQuery(PendingConnectionEntity object) {
        return InsertQuery.builder()
            .table(PendingConnectionEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(PendingConnectionEntity object) {
        // Both key columns are matched, because the primary key spans user ID and email; changing
        // only the email of an entity therefore inserts a new row rather than updating the old
        // one.
        return UpdateQuery.builder()
            .table(PendingConnectionEntityTable.NAME)
            .where(PendingConnectionEntityTable.USER_I_D_COLUMN + " = ? AND " + PendingConnectionEntityTable.EMAIL_COLUMN + " = ?")
            .whereArgs(object.getUserID(), object.getEmail())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(PendingConnectionEntity object) {
        // Capacity 9 matches the nine columns put below, key columns included, so an insert
        // carries the full key.
        ContentValues contentValues = new ContentValues(9);
        contentValues.put(PendingConnectionEntityTable.USER_I_D_COLUMN, object.getUserID());
        contentValues.put(PendingConnectionEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(PendingConnectionEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(PendingConnectionEntityTable.FULL_NAME_COLUMN, object.getFullName());
        contentValues.put(PendingConnectionEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(PendingConnectionEntityTable.ICON_PATH_COLUMN, object.getIconPath());
        contentValues.put(PendingConnectionEntityTable.POSITION_COLUMN, object.getPosition());
        contentValues.put(PendingConnectionEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(PendingConnectionEntityTable.CREATED_BY_DATE_COLUMN, object.getCreatedByDate());
        return contentValues;
    }
}
