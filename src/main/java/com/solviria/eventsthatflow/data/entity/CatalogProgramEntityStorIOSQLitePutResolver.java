/*
 * Provides the three pieces StorIO's default put needs for CatalogProgramEntity. The first is an
 * update on catalog_program matched by program id. The second is a fallback insert into the same
 * table when that update touches no row. The third is one ContentValues with all ten columns, used
 * by both.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CatalogProgramEntityStorIOSQLitePutResolver extends DefaultPutResolver<CatalogProgramEntity> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull CatalogProgramEntity object) {
        return InsertQuery.builder()
                .table(CatalogProgramEntityTable.NAME)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull CatalogProgramEntity object) {
        // Keyed on catalog_program_program_id, the primary key, so putting an entity whose row
        // already exists overwrites that row instead of adding another.
        return UpdateQuery.builder()
                .table(CatalogProgramEntityTable.NAME)
                .where(CatalogProgramEntityTable.PROGRAM_I_D_COLUMN + " = ?")
                .whereArgs(object.getProgramID())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull CatalogProgramEntity object) {
        // Ten slots, one per column. Each key put below must be a column declared in createTable,
        // since SQLite rejects a write to a column the table doesn't have.
        ContentValues contentValues = new ContentValues(10);

        contentValues.put(CatalogProgramEntityTable.PROGRAM_I_D_COLUMN, object.getProgramID());
        contentValues.put(CatalogProgramEntityTable.ADDED_BY_USER_I_D_COLUMN, object.getAddedByUserID());
        contentValues.put(CatalogProgramEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(CatalogProgramEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(CatalogProgramEntityTable.CATALOG_IMAGE_PATH_COLUMN, object.getCatalogImagePath());
        contentValues.put(CatalogProgramEntityTable.CATALOG_IMAGE_TABLET_PATH_COLUMN, object.getCatalogImageTabletPath());
        contentValues.put(CatalogProgramEntityTable.CATALOG_TYPE_COLUMN, object.getCatalogType());
        // If the getter returns null here, or for the date below, the value is stored as NULL,
        // which the get resolver reads back as null.
        contentValues.put(CatalogProgramEntityTable.ITEMS_COUNT_COLUMN, object.getItemsCount());
        contentValues.put(CatalogProgramEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN, object.getLastModifiedByDateTime());
        contentValues.put(CatalogProgramEntityTable.PROGRAM_SUFFIX_URL_COLUMN, object.getProgramSuffixUrl());

        return contentValues;
    }
}
