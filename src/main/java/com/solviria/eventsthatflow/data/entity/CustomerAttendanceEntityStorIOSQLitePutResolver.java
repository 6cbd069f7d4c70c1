/*
 * Supplies StorIO's put operation for CustomerAttendanceEntity with the insert target, the update
 * filter and the column values. DefaultPutResolver first runs the update from mapToUpdateQuery
 * with the values from mapToContentValues. If no row was updated, it inserts the same values
 * through mapToInsertQuery, so putting an entity whose user id already exists overwrites that row
 * instead of adding one.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CustomerAttendanceEntityStorIOSQLitePutResolver extends DefaultPutResolver<CustomerAttendanceEntity> {
    @Override
    public InsertQuery mapToInsertQuery(CustomerAttendanceEntity object) {
        // Only the table is needed for an insert; the columns and values come from
        // mapToContentValues.
        return InsertQuery.builder()
                .table(CustomerAttendanceEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CustomerAttendanceEntity object) {
        // Matches on the user id primary key, so an update touches at most one row; a result of
        // zero updated rows is what makes the put fall back to an insert.
        return UpdateQuery.builder()
                .table(CustomerAttendanceEntityTable.NAME)
                .where(CustomerAttendanceEntityTable.USER_ID_COLUMN + " = ?")
                .whereArgs(object.getUserId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CustomerAttendanceEntity object) {
        // The initial capacity of 22 equals the number of columns put below; it is only a sizing
        // hint, so adding a column still works if this number is not raised.
        ContentValues contentValues = new ContentValues(22);

        // If the getter yields null, the column is stored as SQL NULL, and the get resolver reads
        // it back as null.
        contentValues.put(CustomerAttendanceEntityTable.COMPANY_CUSTOMER_I_D_COLUMN, object.getCompanyCustomerID());
        // The user id is written on both insert and update; on insert it becomes the row's primary
        // key, and on update it equals the filter value, so the key stays the same.
        contentValues.put(CustomerAttendanceEntityTable.USER_ID_COLUMN, object.getUserId());
        // All 22 columns are written on each put, so a null field overwrites the stored value with
        // NULL instead of keeping it.
        contentValues.put(CustomerAttendanceEntityTable.PREFIX_COLUMN, object.getPrefix());
        contentValues.put(CustomerAttendanceEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(CustomerAttendanceEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(CustomerAttendanceEntityTable.FULL_NAME_COLUMN, object.getFullName());
        contentValues.put(CustomerAttendanceEntityTable.TITLE_COLUMN, object.getTitle());
        contentValues.put(CustomerAttendanceEntityTable.AFFILIATION_COLUMN, object.getAffiliation());
        contentValues.put(CustomerAttendanceEntityTable.DEPARTMENT_COLUMN, object.getDepartment());
        contentValues.put(CustomerAttendanceEntityTable.ICON_PATH_COLUMN, object.getIconPath());
        contentValues.put(CustomerAttendanceEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(CustomerAttendanceEntityTable.AFFILIATION_ADDRESS_1_COLUMN, object.getAffiliationAddress1());
        contentValues.put(CustomerAttendanceEntityTable.AFFILIATION_ADDRESS_2_COLUMN, object.getAffiliationAddress2());
        contentValues.put(CustomerAttendanceEntityTable.COUNTRY_COLUMN, object.getCountry());
        contentValues.put(CustomerAttendanceEntityTable.CITY_COLUMN, object.getCity());
        contentValues.put(CustomerAttendanceEntityTable.STATE_COLUMN, object.getState());
        contentValues.put(CustomerAttendanceEntityTable.ZIP_COLUMN, object.getZip());
        contentValues.put(CustomerAttendanceEntityTable.PHONE_COLUMN, object.getPhone());
        contentValues.put(CustomerAttendanceEntityTable.BIOGRAPHY_COLUMN, object.getBiography());
        contentValues.put(CustomerAttendanceEntityTable.LAST_MODIFIED_DATE_TIME_COLUMN, object.getLastModifiedDateTime());
        contentValues.put(CustomerAttendanceEntityTable.LAST_ENGAGED_DATE_UTC_COLUMN, object.getLastEngagedDateUtc());
        contentValues.put(CustomerAttendanceEntityTable.ATTENDANCE_STATUS_COLUMN, object.getAttendanceStatus());

        return contentValues;
    }
}
