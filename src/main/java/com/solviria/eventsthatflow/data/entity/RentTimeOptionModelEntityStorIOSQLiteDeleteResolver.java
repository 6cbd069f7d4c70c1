/*
 * Deletes the rent_time_options row whose rent_time_option_id equals the entity's id. That column
 * is the INTEGER PRIMARY KEY, so each delete removes at most one row.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class RentTimeOptionModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RentTimeOptionModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(RentTimeOptionModelEntity object) {
        return DeleteQuery.builder()
                .table(RentTimeOptionModelEntityTable.NAME)
                .where(RentTimeOptionModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.get_id())
                .build();
    }
}
