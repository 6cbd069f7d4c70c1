/*
 * Maps a ScoreboardTeamModelEntity onto the scoreboard_team_model table for StorIO puts. The
 * update query selects the row by team version id, and the insert query only names the table. Both
 * use the same five content values built in mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScoreboardTeamModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScoreboardTeamModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ScoreboardTeamModelEntity object) {
        return InsertQuery.builder()
                .table(ScoreboardTeamModelEntityTable.NAME)
                .build();
    }

    /**
     * Uses the primary key column, so an update touches at most one row; the delete resolver
     * matches rows the same way.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ScoreboardTeamModelEntity object) {
        return UpdateQuery.builder()
                .table(ScoreboardTeamModelEntityTable.NAME)
                .where(ScoreboardTeamModelEntityTable.TEAM_VERSION_ID_COLUMN + " = ?")
                .whereArgs(object.getTeamVersionId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ScoreboardTeamModelEntity object) {
        // Capacity 5 matches the five puts below, one for each column of the table.
        ContentValues contentValues = new ContentValues(5);

        contentValues.put(ScoreboardTeamModelEntityTable.TEAM_VERSION_ID_COLUMN, object.getTeamVersionId());
        contentValues.put(ScoreboardTeamModelEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(ScoreboardTeamModelEntityTable.DESCRIPTION_COLUMN, object.getDescription());
        contentValues.put(ScoreboardTeamModelEntityTable.COMPETE_ICON_COLUMN, object.getCompeteIcon());
        contentValues.put(ScoreboardTeamModelEntityTable.USERS_COUNT_COLUMN, object.getUsersCount());

        return contentValues;
    }
}
