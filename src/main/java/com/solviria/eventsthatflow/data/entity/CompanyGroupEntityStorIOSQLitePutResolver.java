/*
 * Maps a CompanyGroupEntity to the company_groups table for StorIO puts. The update query's where
 * clause on the sponsor group id decides between updating an existing row and inserting a new one.
 * In both cases mapToContentValues supplies the values.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyGroupEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanyGroupEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanyGroupEntity object) {
        // Names only the table; every inserted value comes from mapToContentValues.
        return InsertQuery.builder()
                .table(CompanyGroupEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanyGroupEntity object) {
        return UpdateQuery.builder()
                .table(CompanyGroupEntityTable.NAME)
                    .where(CompanyGroupEntityTable.SPONSOR_GROUP_ID_COLUMN + " = ?")
                    .whereArgs(object.getSponsorGroupId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanyGroupEntity object) {
        // All four columns are put even when their values are null, so an update overwrites each
        // one. The capacity of 4 matches the number of put calls.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(CompanyGroupEntityTable.SPONSOR_GROUP_ID_COLUMN, object.getSponsorGroupId());

        contentValues.put(CompanyGroupEntityTable.NAME_COLUMN, object.getName());

        contentValues.put(CompanyGroupEntityTable.DESCRIPTION_COLUMN, object.getDescription());

        contentValues.put(CompanyGroupEntityTable.IMAGE_URL_COLUMN, object.getImageUrl());

        return contentValues;
    }
}
