/*
 * Builds the delete query for a user, matching both user_id and email because together they form
 * the table's primary key. The whereArgs follow the same order as the two placeholders.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyUserEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyUserEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyUserEntity object) {
        return DeleteQuery.builder()
                .table(CompanyUserEntityTable.NAME)
                .where(CompanyUserEntityTable.USER_I_D_COLUMN + " = ? AND " + CompanyUserEntityTable.EMAIL_COLUMN + " = ?")
                .whereArgs(object.getUserID(), object.getEmail())
                .build();
    }
}
