/*
 * Supplies StorIO's put for team entities: an insert into seminar_team, an update where team_id
 * matches, and the five column values shared by both. DefaultPutResolver updates an existing row
 * with that id and inserts otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarTeamEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarTeamEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarTeamEntity object) {
        return InsertQuery.builder()
                .table(SeminarTeamEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarTeamEntity object) {
        return UpdateQuery.builder()
                .table(SeminarTeamEntityTable.NAME)
                .where(SeminarTeamEntityTable.TEAM_ID_COLUMN + " = ?")
                .whereArgs(object.getTeamId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarTeamEntity object) {
        ContentValues contentValues = new ContentValues(5);
        // If the team id is null, SQLite's INTEGER PRIMARY KEY gives the inserted row a new id of
        // its own.
        contentValues.put(SeminarTeamEntityTable.TEAM_ID_COLUMN, object.getTeamId());
        contentValues.put(SeminarTeamEntityTable.TEAM_NAME_COLUMN, object.getTeamName());
        // When the ordinal or user id is null, it is written as SQL NULL, which mirrors the get
        // resolver's null checks.
        contentValues.put(SeminarTeamEntityTable.TEAM_ORDINAL_COLUMN, object.getTeamOrdinal());
        contentValues.put(SeminarTeamEntityTable.RESPONSIBLE_USER_I_D_COLUMN, object.getResponsibleUserID());
        contentValues.put(SeminarTeamEntityTable.COMPETE_ICON_COLUMN, object.getCompeteIcon());
        return contentValues;
    }
}
