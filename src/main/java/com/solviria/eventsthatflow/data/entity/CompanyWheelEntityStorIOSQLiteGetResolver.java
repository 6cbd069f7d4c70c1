/*
 * Reads one company_wheels row into a CompanyWheelEntity, looking each column up by its literal
 * name, so these strings must match the table's column names exactly.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyWheelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyWheelEntity> {

    @Override
    public CompanyWheelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        String code = cursor.getString(cursor.getColumnIndex("company_wheel_code"));
        String name = cursor.getString(cursor.getColumnIndex("company_wheel_name"));
        String navigationData = cursor.getString(cursor.getColumnIndex("company_wheel_navigation_data"));
        String iconUrl = cursor.getString(cursor.getColumnIndex("company_wheel_icon_url"));
        String iconCode = cursor.getString(cursor.getColumnIndex("company_wheel_icon_code"));
        // ordinal is the only numeric column and the only one guarded with isNull, so a missing
        // value stays a null Integer. The other columns are text read with getString.
        Integer ordinal = cursor.isNull(cursor.getColumnIndex("company_wheel_ordinal")) ? null : cursor.getInt(cursor.getColumnIndex("company_wheel_ordinal"));
        String parentCode = cursor.getString(cursor.getColumnIndex("company_wheel_parent_code"));
        String color = cursor.getString(cursor.getColumnIndex("company_wheel_color"));

        return new CompanyWheelEntity(code, name, navigationData, iconUrl, iconCode, ordinal, parentCode, color);
    }
}
