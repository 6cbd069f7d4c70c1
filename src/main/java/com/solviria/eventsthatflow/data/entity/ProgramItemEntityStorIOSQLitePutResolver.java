/*
 * Supplies StorIO's default put with an insert query, an update query keyed on program ID, and the
 * five column values of a program item; the update runs first and the insert only when it matched
 * no row.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ProgramItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<ProgramItemEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ProgramItemEntity object) {
        return InsertQuery.builder()
            .table(ProgramItemEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ProgramItemEntity object) {
        // Program ID is the primary key, so at most one row is updated.
        return UpdateQuery.builder()
            .table(ProgramItemEntityTable.NAME)
            .where(ProgramItemEntityTable.PROGRAM_I_D_COLUMN + " = ?")
            .whereArgs(object.getProgramID())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(ProgramItemEntity object) {
        // Capacity 5 matches the five columns below; the ID is written too, so an insert keeps the
        // entity's ID.
        ContentValues contentValues = new ContentValues(5);
        contentValues.put(ProgramItemEntityTable.PROGRAM_I_D_COLUMN, object.getProgramID());
        contentValues.put(ProgramItemEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(ProgramItemEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(ProgramItemEntityTable.ITEMS_COUNT_COLUMN, object.getItemsCount());
        contentValues.put(ProgramItemEntityTable.CATALOG_IMAGE_PATH_COLUMN, object.getCatalogImagePath());
        return contentValues;
    }
}
