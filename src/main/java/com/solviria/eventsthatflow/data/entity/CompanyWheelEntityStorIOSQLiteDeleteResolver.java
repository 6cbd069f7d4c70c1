/*
 * Builds the delete query for a wheel, removing the company_wheels row whose company_wheel_code
 * equals the entity's code. The table and column names are written here as literals, not taken
 * from constants.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CompanyWheelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CompanyWheelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(CompanyWheelEntity object) {
        return DeleteQuery.builder()
                .table("company_wheels")
                .where("company_wheel_code = ?")
                .whereArgs(object.getCode())
                .build();
    }
}
