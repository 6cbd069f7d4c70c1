/*
 * Rebuilds a CompanyGroupEntity from the current cursor row, reading columns by name, for StorIO
 * get operations on company_groups.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyGroupEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyGroupEntity> {

    @Override
    public CompanyGroupEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Arguments follow the constructor's order. The id is null-checked so a NULL stays null,
        // while the three text columns are read directly.
        return new CompanyGroupEntity(

    cursor.isNull(cursor.getColumnIndex(CompanyGroupEntityTable.SPONSOR_GROUP_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyGroupEntityTable.SPONSOR_GROUP_ID_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyGroupEntityTable.NAME_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyGroupEntityTable.DESCRIPTION_COLUMN)),

                cursor.getString(cursor.getColumnIndex(CompanyGroupEntityTable.IMAGE_URL_COLUMN))

        );
    }
}
