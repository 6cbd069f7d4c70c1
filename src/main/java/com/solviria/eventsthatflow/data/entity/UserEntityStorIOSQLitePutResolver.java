/*
 * Tells StorIO how to write a UserEntity to the users table. It names the table for an insert,
 * selects the existing row for an update, and lists the column values to store. All three methods
 * work from the same UserEntityTable constants, so the put side stays in step with the schema.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class UserEntityStorIOSQLitePutResolver extends DefaultPutResolver<UserEntity> {
    /**
     * Only the table is named, and the row data come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(UserEntity object) {
        return InsertQuery.builder()
                .table(UserEntityTable.NAME)
                .build();
    }

    /**
     * Limits the update to the row whose user id matches the entity's, so other users' rows are
     * left as they are.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(UserEntity object) {
        return UpdateQuery.builder()
                .table(UserEntityTable.NAME)
                .where(UserEntityTable.USER_ID_COLUMN + " = ?")
                .whereArgs(object.getUserId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(UserEntity object) {
        // The capacity of 8 matches the eight columns put below. It is only a sizing hint, so
        // adding a column still works.
        ContentValues contentValues = new ContentValues(8);
        // The id is written with the other fields, so an insert keeps the entity's own user id as
        // the primary key.
        contentValues.put(UserEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(UserEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(UserEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(UserEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(UserEntityTable.ICON_PATH_COLUMN, object.getIconPath());
        contentValues.put(UserEntityTable.POSITION_COLUMN, object.getPosition());
        contentValues.put(UserEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(UserEntityTable.FULL_NAME_COLUMN, object.getFullName());
        return contentValues;
    }
}
