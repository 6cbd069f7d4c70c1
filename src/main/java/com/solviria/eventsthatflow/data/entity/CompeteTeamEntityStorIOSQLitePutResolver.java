/*
 * Maps a CompeteTeamEntity to compete_team for StorIO puts. The update query finds the row by team
 * id, and mapToContentValues gives the seven values written on either an update or an insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CompeteTeamEntityStorIOSQLitePutResolver extends DefaultPutResolver<CompeteTeamEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CompeteTeamEntity object) {
        return InsertQuery.builder()
                .table(CompeteTeamEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CompeteTeamEntity object) {
        // Team id is the INTEGER PRIMARY KEY, so at most one row matches.
        return UpdateQuery.builder()
                .table(CompeteTeamEntityTable.NAME)
                .where(CompeteTeamEntityTable.TEAM_I_D_COLUMN + " = ?")
                .whereArgs(object.getTeamID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CompeteTeamEntity object) {
        // Capacity 7 matches the seven columns of CompeteTeamEntityTable. A null team id is
        // written as NULL, and on insert SQLite then assigns a row id to the INTEGER PRIMARY KEY.
        ContentValues contentValues = new ContentValues(7);

        contentValues.put(CompeteTeamEntityTable.SEMINAR_I_D_COLUMN, object.getSeminarID());
        contentValues.put(CompeteTeamEntityTable.TEAM_I_D_COLUMN, object.getTeamID());
        contentValues.put(CompeteTeamEntityTable.TEAM_NAME_COLUMN, object.getTeamName());
        contentValues.put(CompeteTeamEntityTable.MOTTO_COLUMN, object.getMotto());
        contentValues.put(CompeteTeamEntityTable.TEAM_ORDINAL_COLUMN, object.getTeamOrdinal());
        contentValues.put(CompeteTeamEntityTable.RESPONSIBLE_USER_I_D_COLUMN, object.getResponsibleUserID());
        contentValues.put(CompeteTeamEntityTable.COMPETE_ICON_COLUMN, object.getCompeteIcon());

        return contentValues;
    }
}
