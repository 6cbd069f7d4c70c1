/*
 * Builds the delete query StorIO runs for a CustomerAttendanceEntity, removing the
 * customer_attendance row whose user id column equals the entity's user id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CustomerAttendanceEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CustomerAttendanceEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(CustomerAttendanceEntity object) {
        // The user id column is the table's primary key, so at most one row matches; an id with no
        // row deletes nothing.
        return DeleteQuery.builder()
                .table(CustomerAttendanceEntityTable.NAME)
                .where(CustomerAttendanceEntityTable.USER_ID_COLUMN + " = ?")
                .whereArgs(object.getUserId())
                .build();
    }
}
