/*
 * Turns a ScoreboardUsersEntity into the insert, update and column values that the library's
 * default put runs against scoreboard_users. The put checks for a row that matches the update's
 * WHERE clause, inserts when none exists and updates otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ScoreboardUsersEntityStorIOSQLitePutResolver extends DefaultPutResolver<ScoreboardUsersEntity> {
    @Override
    public InsertQuery mapToInsertQuery(ScoreboardUsersEntity object) {
        return InsertQuery.builder()
                .table(ScoreboardUsersEntityTable.NAME)
                .build();
    }

    /**
     * Keyed on the single ID column, so a put with an ID that already exists replaces that row's
     * restriction message.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ScoreboardUsersEntity object) {
        return UpdateQuery.builder()
                .table(ScoreboardUsersEntityTable.NAME)
                .where(ScoreboardUsersEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(ScoreboardUsersEntity object) {
        final ContentValues contentValues = new ContentValues(2);
        contentValues.put(ScoreboardUsersEntityTable.ID_COLUMN, object.getId());
        contentValues.put(ScoreboardUsersEntityTable.RESTRICTION_MESSAGE_COLUMN, object.getRestrictionMessage());
        return contentValues;
    }
}
