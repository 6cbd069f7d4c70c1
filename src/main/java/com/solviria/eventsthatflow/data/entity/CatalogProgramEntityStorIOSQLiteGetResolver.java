/*
 * Reads one catalog_program row from a cursor into a CatalogProgramEntity with ten constructor
 * arguments in a fixed order. Numeric columns go through an isNull check, so NULL cells become
 * null Long or Integer values. Text columns come from getString as they are.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CatalogProgramEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CatalogProgramEntity> {

    @NonNull
    @Override
    public CatalogProgramEntity mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        Long mappedProgramID = !cursor.isNull(cursor.getColumnIndex(CatalogProgramEntityTable.PROGRAM_I_D_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CatalogProgramEntityTable.PROGRAM_I_D_COLUMN)) : null;

        // This column name has no table prefix (added_by_user_id), unlike most catalog_program
        // columns; getColumnIndex looks it up by that exact name.
        Long mappedAddedByUserID = !cursor.isNull(cursor.getColumnIndex(CatalogProgramEntityTable.ADDED_BY_USER_I_D_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CatalogProgramEntityTable.ADDED_BY_USER_I_D_COLUMN)) : null;

        String mappedName = cursor.getString(cursor.getColumnIndex(CatalogProgramEntityTable.NAME_COLUMN));
        String mappedDescription = cursor.getString(cursor.getColumnIndex(CatalogProgramEntityTable.DESCRIPTION_COLUMN));
        String mappedCatalogImagePath = cursor.getString(cursor.getColumnIndex(CatalogProgramEntityTable.CATALOG_IMAGE_PATH_COLUMN));
        String mappedCatalogImageTabletPath = cursor.getString(cursor.getColumnIndex(CatalogProgramEntityTable.CATALOG_IMAGE_TABLET_PATH_COLUMN));
        // The type is stored under catalog_program_program_catalog_types and read back as plain
        // text.
        String mappedCatalogType = cursor.getString(cursor.getColumnIndex(CatalogProgramEntityTable.CATALOG_TYPE_COLUMN));

        // The item count is kept as an Integer, so a NULL count stays null.
        Integer mappedItemsCount = !cursor.isNull(cursor.getColumnIndex(CatalogProgramEntityTable.ITEMS_COUNT_COLUMN)) ?
                cursor.getInt(cursor.getColumnIndex(CatalogProgramEntityTable.ITEMS_COUNT_COLUMN)) : null;

        // Read as a long from an INTEGER column; no unit conversion happens here, so the value is
        // exactly what the put resolver stored.
        Long mappedLastModifiedByDateTime = !cursor.isNull(cursor.getColumnIndex(CatalogProgramEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CatalogProgramEntityTable.LAST_MODIFIED_BY_DATE_TIME_COLUMN)) : null;
        
        String mappedProgramSuffixUrl = cursor.getString(cursor.getColumnIndex(CatalogProgramEntityTable.PROGRAM_SUFFIX_URL_COLUMN));

        // Order must match the CatalogProgramEntity constructor: Long, Long, five Strings,
        // Integer, Long, String. Swapping two arguments of the same type would still compile and
        // put data in the wrong field.
        return new CatalogProgramEntity(
                mappedProgramID,
                mappedAddedByUserID,
                mappedName,
                mappedDescription,
                mappedCatalogImagePath,
                mappedCatalogImageTabletPath,
                mappedCatalogType,
                mappedItemsCount,
                mappedLastModifiedByDateTime,
                mappedProgramSuffixUrl
        );
    }
}
