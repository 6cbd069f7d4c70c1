/*
 * Builds the StorIO delete query for a CountryEntity. It removes the countries row whose country
 * id, the table's primary key, equals the object's id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CountryEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CountryEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CountryEntity object) {
        return DeleteQuery.builder()
                .table(CountryEntityTable.NAME)
                .where(CountryEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
