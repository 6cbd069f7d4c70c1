/*
 * Builds the StorIO delete query for one program item, matching the program ID column with the
 * entity's ID as a bound argument; as the primary key, it selects at most one row.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ProgramItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ProgramItemEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ProgramItemEntity object) {
        return DeleteQuery.builder()
            .table(ProgramItemEntityTable.NAME)
            .where(ProgramItemEntityTable.PROGRAM_I_D_COLUMN + " = ?")
            .whereArgs(object.getProgramID())
            .build();
    }
}
