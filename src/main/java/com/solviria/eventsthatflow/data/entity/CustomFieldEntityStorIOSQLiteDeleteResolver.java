/*
 * Builds the StorIO delete query for a CustomFieldEntity. It removes the seminar_user_custom_field
 * row whose id, the table's primary key, equals the object's id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CustomFieldEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CustomFieldEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CustomFieldEntity object) {
        return DeleteQuery.builder()
                .table(CustomFieldEntityTable.NAME)
                .where(CustomFieldEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
