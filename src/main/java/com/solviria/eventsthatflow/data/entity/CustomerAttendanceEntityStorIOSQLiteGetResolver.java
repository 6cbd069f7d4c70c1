/*
 * Turns one row of a customer_attendance cursor into a CustomerAttendanceEntity for StorIO's get
 * operations, which call mapFromCursor once per row with the cursor already positioned. Each
 * column is looked up by name through CustomerAttendanceEntityTable, so the cursor must include
 * every column of that table. If a column is missing, getColumnIndex returns -1 and the read at
 * that index fails.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CustomerAttendanceEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CustomerAttendanceEntity> {
    @Override
    public CustomerAttendanceEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The company customer id stays null when the column holds SQL NULL; the isNull check
        // comes first because Cursor.getLong returns 0 for NULL, which would look the same as a
        // real id of 0.
        Long companyCustomerID = null;
        if (!cursor.isNull(cursor.getColumnIndex(CustomerAttendanceEntityTable.COMPANY_CUSTOMER_I_D_COLUMN))) {
            companyCustomerID = cursor.getLong(cursor.getColumnIndex(CustomerAttendanceEntityTable.COMPANY_CUSTOMER_I_D_COLUMN));
        }
        // Read without a null check into a primitive long; this column is the INTEGER PRIMARY KEY,
        // which SQLite makes the rowid alias, so it never holds NULL.
        long userId = cursor.getLong(cursor.getColumnIndex(CustomerAttendanceEntityTable.USER_ID_COLUMN));
        // Text columns need no null check: getString returns null for a NULL column, so absent
        // values reach the entity as null rather than as empty strings.
        String prefix = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.PREFIX_COLUMN));
        String firstName = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.FIRST_NAME_COLUMN));
        String lastName = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.LAST_NAME_COLUMN));
        String fullName = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.FULL_NAME_COLUMN));
        String title = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.TITLE_COLUMN));
        String affiliation = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.AFFILIATION_COLUMN));
        String department = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.DEPARTMENT_COLUMN));
        String iconPath = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.ICON_PATH_COLUMN));
        String email = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.EMAIL_COLUMN));
        String affiliationAddress1 = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.AFFILIATION_ADDRESS_1_COLUMN));
        String affiliationAddress2 = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.AFFILIATION_ADDRESS_2_COLUMN));
        String country = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.COUNTRY_COLUMN));
        String city = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.CITY_COLUMN));
        String state = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.STATE_COLUMN));
        String zip = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.ZIP_COLUMN));
        String phone = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.PHONE_COLUMN));
        String biography = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.BIOGRAPHY_COLUMN));
        // Date and time values stay as the stored text; no parsing or time-zone conversion happens
        // here.
        String lastModifiedDateTime = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.LAST_MODIFIED_DATE_TIME_COLUMN));
        String lastEngagedDateUTC = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.LAST_ENGAGED_DATE_UTC_COLUMN));
        String attendanceStatus = cursor.getString(cursor.getColumnIndex(CustomerAttendanceEntityTable.ATTENDANCE_STATUS_COLUMN));

        // Arguments are passed by position in the constructor's order, which matches the read
        // order above; swapping two String arguments would still compile but would put values in
        // the wrong fields.
        return new CustomerAttendanceEntity(companyCustomerID, userId, prefix, firstName, lastName, fullName, title, affiliation, department, iconPath, email, affiliationAddress1, affiliationAddress2, country, city, state, zip, phone, biography, lastModifiedDateTime, lastEngagedDateUTC, attendanceStatus);
    }
}
