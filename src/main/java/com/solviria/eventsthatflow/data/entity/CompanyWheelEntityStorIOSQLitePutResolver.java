/*
 * Maps a CompanyWheelEntity to the company_wheels table for StorIO put operations. The insert and
 * update queries name the table, and the update matches a row by wheel code. mapToContentValues
 * supplies the eight column values, which are written on either an update or an insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyWheelEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanyWheelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanyWheelEntity object) {
        // The insert needs only the table, because the row data comes from mapToContentValues.
        return InsertQuery.builder()
                .table(CompanyWheelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanyWheelEntity object) {
        // The literal column name must stay equal to CompanyWheelEntityTable.CODE_COLUMN, or the
        // where clause no longer names the key column.
        return UpdateQuery.builder()
                .table(CompanyWheelEntityTable.NAME)
                .where("company_wheel_code = ?")
                .whereArgs(object.getCode())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanyWheelEntity object) {
        // Capacity 8 matches the eight put calls below, one for each column that
        // CompanyWheelEntityTable creates.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put(CompanyWheelEntityTable.CODE_COLUMN, object.getCode());
        contentValues.put(CompanyWheelEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(CompanyWheelEntityTable.NAVIGATION_DATA_COLUMN, object.getNavigationData());
        contentValues.put(CompanyWheelEntityTable.ICON_URL_COLUMN, object.getIconUrl());
        contentValues.put(CompanyWheelEntityTable.ICON_CODE_COLUMN, object.getIconCode());
        contentValues.put(CompanyWheelEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(CompanyWheelEntityTable.PARENT_CODE_COLUMN, object.getParentCode());
        contentValues.put(CompanyWheelEntityTable.COLOR_COLUMN, object.getColor());

        return contentValues;
    }
}
