/*
 * Removes the seminar_wheels rows whose seminar_wheel_code equals the entity's code. The table and
 * column names are string literals here, so they must be kept in step with the get and put
 * resolvers by hand.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarWheelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarWheelEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarWheelEntity object) {
        return DeleteQuery.builder()
                .table("seminar_wheels")
                .where("seminar_wheel_code = ?")
                .whereArgs(object.getCode())
                .build();
    }
}
