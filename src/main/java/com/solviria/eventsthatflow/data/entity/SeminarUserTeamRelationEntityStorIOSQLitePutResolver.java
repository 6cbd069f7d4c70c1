/*
 * Maps a SeminarUserTeamRelationEntity to user_team_relation rows for StorIO's default put. The
 * put matches on the id column to choose between update and insert. The same three column values
 * feed both paths.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarUserTeamRelationEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarUserTeamRelationEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarUserTeamRelationEntity object) {
        // Only the table is given here. The columns come from mapToContentValues.
        return InsertQuery.builder()
                .table(SeminarUserTeamRelationEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarUserTeamRelationEntity object) {
        // The match is on the primary key id alone. The user id and team id are overwritten on
        // update.
        return UpdateQuery.builder()
                .table(SeminarUserTeamRelationEntityTable.NAME)
                .where(SeminarUserTeamRelationEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarUserTeamRelationEntity object) {
        // The capacity of 3 equals the number of puts below.
        ContentValues contentValues = new ContentValues(3);

        // The id is written as well. For an INTEGER PRIMARY KEY column, an inserted NULL makes
        // SQLite assign a new rowid.
        contentValues.put(SeminarUserTeamRelationEntityTable.ID_COLUMN, object.getId());
        contentValues.put(SeminarUserTeamRelationEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(SeminarUserTeamRelationEntityTable.TEAM_ID_COLUMN, object.getTeamId());
        return contentValues;
    }
}
