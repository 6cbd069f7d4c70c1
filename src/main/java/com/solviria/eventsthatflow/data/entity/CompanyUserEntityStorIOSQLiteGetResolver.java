/*
 * Turns one company_user row into a CompanyUserEntity. It reads each of the sixteen columns by
 * name and passes them to the entity constructor in table order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyUserEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyUserEntity> {

    @Override
    public CompanyUserEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Each ID column is an INTEGER and none is declared NOT NULL. Each is checked with isNull
        // before getLong, so an empty value reaches the entity as a null Long and not as a number.
        Long districtID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.DISTRICT_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.DISTRICT_I_D_COLUMN));
        Long regionID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.REGION_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.REGION_I_D_COLUMN));
        Long territoryID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.TERRITORY_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.TERRITORY_I_D_COLUMN));
        Long brandID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.BRAND_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.BRAND_I_D_COLUMN));
        Long divisionID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.DIVISION_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.DIVISION_I_D_COLUMN));
        Long jobID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.JOB_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.JOB_I_D_COLUMN));
        Long departmentID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.DEPARTMENT_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.DEPARTMENT_I_D_COLUMN));
        // country sits between the ID columns but is TEXT, so it is read with getString and has no
        // null guard.
        String country = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.COUNTRY_COLUMN));
        // user_id, which forms the primary key together with email, is read with the same null
        // guard as the other IDs.
        Long userID = cursor.isNull(cursor.getColumnIndex(CompanyUserEntityTable.USER_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(CompanyUserEntityTable.USER_I_D_COLUMN));
        String firstName = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.FIRST_NAME_COLUMN));
        String lastName = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.LAST_NAME_COLUMN));
        String email = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.EMAIL_COLUMN));
        String iconPath = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.ICON_PATH_COLUMN));
        String position = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.POSITION_COLUMN));
        String company = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.COMPANY_COLUMN));
        // full_name is read as stored; nothing here derives it from the first and last name.
        String fullName = cursor.getString(cursor.getColumnIndex(CompanyUserEntityTable.FULL_NAME_COLUMN));

        // The arguments are positional: seven Longs, then country, then userID and seven Strings.
        // A swap between two arguments of the same type would compile but misplace data, so this
        // order must match the constructor's parameters exactly.
        return new CompanyUserEntity(districtID, regionID, territoryID, brandID, divisionID, jobID, departmentID,
                country, userID, firstName, lastName, email, iconPath, position, company, fullName);
    }
}
