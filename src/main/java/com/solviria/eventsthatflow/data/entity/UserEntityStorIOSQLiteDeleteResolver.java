/*
 * Builds the StorIO query that deletes a UserEntity. It removes the users row whose user id column
 * equals the entity's user id, which is passed as a bound argument and not pasted into the SQL.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class UserEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<UserEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(UserEntity object) {
        return DeleteQuery.builder()
                .table(UserEntityTable.NAME)
                .where(UserEntityTable.USER_ID_COLUMN + " = ?")
                .whereArgs(object.getUserId())
                .build();
    }
}
