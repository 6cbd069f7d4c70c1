/*
 * Builds a SeminarWheelEntity from the current row of a seminar_wheels cursor. It reads eight
 * columns by literal name and passes them to the constructor in the same order the put resolver
 * writes them.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarWheelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarWheelEntity> {
    @Override
    public SeminarWheelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // These column names are literals and must match those written in
        // SeminarWheelEntityStorIOSQLitePutResolver exactly. A mismatch means the column is not
        // found by name.
        String code = cursor.getString(cursor.getColumnIndex("seminar_wheel_code"));
        String name = cursor.getString(cursor.getColumnIndex("seminar_wheel_name"));
        String navigationData = cursor.getString(cursor.getColumnIndex("seminar_wheel_navigation_data"));
        String iconUrl = cursor.getString(cursor.getColumnIndex("seminar_wheel_icon_url"));
        String iconCode = cursor.getString(cursor.getColumnIndex("seminar_wheel_icon_code"));
        // Only the ordinal gets an isNull check, so a NULL ordinal comes back as a null Integer
        // rather than 0. The other columns are read as strings.
        Integer ordinal = cursor.isNull(cursor.getColumnIndex("seminar_wheel_ordinal")) ? null : cursor.getInt(cursor.getColumnIndex("seminar_wheel_ordinal"));
        String parentCode = cursor.getString(cursor.getColumnIndex("seminar_wheel_parent_code"));
        String color = cursor.getString(cursor.getColumnIndex("seminar_wheel_color"));

        return new SeminarWheelEntity(code, name, navigationData, iconUrl, iconCode, ordinal, parentCode, color);
    }
}
