/*
 * Supplies StorIO with the insert query, the team_id-keyed update query and the three column
 * values needed to put a CompanyTeamEntity. DefaultPutResolver uses the update query's where
 * clause to decide between updating an existing row and inserting a new one.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompanyTeamEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompanyTeamEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompanyTeamEntity object) {
        return InsertQuery.builder()
                .table(CompanyTeamEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompanyTeamEntity object) {
        // team_id is the primary key, so this matches at most one row.
        return UpdateQuery.builder()
                .table(CompanyTeamEntityTable.NAME)
                .where(CompanyTeamEntityTable.TEAM_ID_COLUMN + " = ?")
                .whereArgs(object.getTeamId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompanyTeamEntity object) {
        // The capacity of 3 matches the three columns written below. team_id is included so an
        // inserted row keeps the entity's ID.
        ContentValues contentValues = new ContentValues(3);

        contentValues.put(CompanyTeamEntityTable.TEAM_ID_COLUMN, object.getTeamId());
        contentValues.put(CompanyTeamEntityTable.TEAM_NAME_COLUMN, object.getTeamName());
        contentValues.put(CompanyTeamEntityTable.COMPETE_ICON_COLUMN, object.getCompeteIcon());

        return contentValues;
    }
}
