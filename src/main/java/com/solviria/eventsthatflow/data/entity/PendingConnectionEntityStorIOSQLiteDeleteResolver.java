/*
 * Builds the StorIO delete query for one pending connection.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class PendingConnectionEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<PendingConnectionEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(PendingConnectionEntity object) {
        // The table's key is user ID plus email, so both are bound as arguments; a row with the
        // same user ID but another email stays.
        return DeleteQuery.builder()
            .table(PendingConnectionEntityTable.NAME)
            .where(PendingConnectionEntityTable.USER_I_D_COLUMN + " = ? AND " + PendingConnectionEntityTable.EMAIL_COLUMN + " = ?")
            .whereArgs(object.getUserID(), object.getEmail())
            .build();
    }
}
