/*
 * Builds the delete query for one ArsModelEntity: it targets ars_models and binds the object's id
 * to id = ?, and because id is the primary key, at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ArsModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ArsModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ArsModelEntity object) {
        return DeleteQuery.builder()
                .table(ArsModelEntityTable.NAME)
                .where("id = ?")
                .whereArgs(object.getId())
                .build();
    }

}
