/*
 * Deletes seminars from company_seminar_table by matching company_seminar_name against the
 * entity's name, so every row with that name is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanySeminarEntityStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<CompanySeminarEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanySeminarEntity object) {
        return DeleteQuery.builder()
                .table("company_seminar_table")
                .where("company_seminar_name = ?")
                .whereArgs(object.getName())
                .build();
    }
}
