/*
 * Maps a ScoreboardTeamsEntity onto the scoreboard_teams table for StorIO puts. The update selects
 * the row by id, and the insert just names the table. Both take the same two content values.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScoreboardTeamsEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScoreboardTeamsEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ScoreboardTeamsEntity object) {
        return InsertQuery.builder()
                .table(ScoreboardTeamsEntityTable.NAME)
                .build();
    }

    /**
     * The id column is the primary key, so at most one row is rewritten.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ScoreboardTeamsEntity object) {
        return UpdateQuery.builder()
                .table(ScoreboardTeamsEntityTable.NAME)
                .where(ScoreboardTeamsEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ScoreboardTeamsEntity object) {
        // Capacity 2 matches the two puts, one per table column.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put(ScoreboardTeamsEntityTable.ID_COLUMN, object.getId());
        contentValues.put(ScoreboardTeamsEntityTable.RESTRICTION_MESSAGE_COLUMN, object.getRestrictionMessage());

        return contentValues;
    }
}
