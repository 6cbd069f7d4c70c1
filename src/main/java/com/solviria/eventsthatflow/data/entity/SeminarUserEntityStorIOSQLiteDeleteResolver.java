/*
 * Builds the DeleteQuery that removes one seminar_user row. It matches on both user id and email,
 * the two columns that form the table's composite primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarUserEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarUserEntity> {

    @Override
    public  DeleteQuery mapToDeleteQuery(SeminarUserEntity object) {
        return DeleteQuery.builder()
                .table(SeminarUserEntityTable.NAME)
        
                .where(SeminarUserEntityTable.USER_ID_COLUMN + " = ? AND " + SeminarUserEntityTable.EMAIL_COLUMN + " = ?")
                .whereArgs(object.getUserId(), object.getEmail())
                .build();
    }
}
