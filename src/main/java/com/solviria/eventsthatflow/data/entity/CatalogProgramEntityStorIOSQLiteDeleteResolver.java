/*
 * Builds the delete for one CatalogProgramEntity, removing the catalog_program row whose
 * catalog_program_program_id equals the entity's program id, the same key the put resolver's
 * update matches on.
 */
package com.solviria.eventsthatflow.data.entity;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CatalogProgramEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CatalogProgramEntity> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull CatalogProgramEntity object) {
        return DeleteQuery.builder()
                .table(CatalogProgramEntityTable.NAME)
                .where(CatalogProgramEntityTable.PROGRAM_I_D_COLUMN + " = ?")
                .whereArgs(object.getProgramID())
                .build();
    }
}
