/*
 * Removes one seminar_user_ex row matched on both id and email. Table and column names are literal
 * strings rather than constants, so a rename must be made here by hand.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarUserExEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarUserExEntity> {

    @Override
    public  DeleteQuery mapToDeleteQuery(SeminarUserExEntity object) {
        return DeleteQuery.builder()
                .table("seminar_user_ex")
        
                .where("seminar_user_ex_id = ? AND seminar_user_ex_email = ?")
                .whereArgs(object.getUserId(), object.getEmail())
                .build();
    }
}
