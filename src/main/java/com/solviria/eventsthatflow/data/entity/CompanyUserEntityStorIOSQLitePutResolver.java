/*
 * Supplies StorIO with the queries and values for putting a CompanyUserEntity. DefaultPutResolver
 * looks for an existing row using the update query's where clause, which matches user_id and email
 * together. It then updates that row or inserts a new one, using the same sixteen ContentValues in
 * both cases.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyUserEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanyUserEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanyUserEntity object) {
        // The insert names only the table; every column, including both parts of the key, comes
        // from mapToContentValues.
        return InsertQuery.builder()
                .table(CompanyUserEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanyUserEntity object) {
        // Both halves of the composite primary key must match. An entity with the same user ID but
        // a different email counts as a different row, so putting it inserts a new row instead of
        // updating the old one.
        return UpdateQuery.builder()
                .table(CompanyUserEntityTable.NAME)
                .where(CompanyUserEntityTable.USER_I_D_COLUMN + " = ? AND " + CompanyUserEntityTable.EMAIL_COLUMN + " = ?")
                .whereArgs(object.getUserID(), object.getEmail())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanyUserEntity object) {
        // The capacity of 16 equals the number of columns put below, which are written in the same
        // order as the table definition.
        ContentValues contentValues = new ContentValues(16);

        contentValues.put(CompanyUserEntityTable.DISTRICT_I_D_COLUMN, object.getDistrictID());
        contentValues.put(CompanyUserEntityTable.REGION_I_D_COLUMN, object.getRegionID());
        contentValues.put(CompanyUserEntityTable.TERRITORY_I_D_COLUMN, object.getTerritoryID());
        contentValues.put(CompanyUserEntityTable.BRAND_I_D_COLUMN, object.getBrandID());
        contentValues.put(CompanyUserEntityTable.DIVISION_I_D_COLUMN, object.getDivisionID());
        contentValues.put(CompanyUserEntityTable.JOB_I_D_COLUMN, object.getJobID());
        contentValues.put(CompanyUserEntityTable.DEPARTMENT_I_D_COLUMN, object.getDepartmentID());
        contentValues.put(CompanyUserEntityTable.COUNTRY_COLUMN, object.getCountry());
        // user_id and email are written as well, so the row found or created carries the same key
        // that the update and delete queries later match on.
        contentValues.put(CompanyUserEntityTable.USER_I_D_COLUMN, object.getUserID());
        contentValues.put(CompanyUserEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(CompanyUserEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(CompanyUserEntityTable.EMAIL_COLUMN, object.getEmail());
        contentValues.put(CompanyUserEntityTable.ICON_PATH_COLUMN, object.getIconPath());
        contentValues.put(CompanyUserEntityTable.POSITION_COLUMN, object.getPosition());
        contentValues.put(CompanyUserEntityTable.COMPANY_COLUMN, object.getCompany());
        contentValues.put(CompanyUserEntityTable.FULL_NAME_COLUMN, object.getFullName());

        return contentValues;
    }
}
