/*
 * Turns the current scoreboard_teams cursor row into a ScoreboardTeamsEntity holding the id and
 * restriction message.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScoreboardTeamsEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScoreboardTeamsEntity> {

    @Override
    public ScoreboardTeamsEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The isNull check keeps a NULL id as null, since getLong alone cannot return null.
        Long id = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamsEntityTable.ID_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(ScoreboardTeamsEntityTable.ID_COLUMN)) : null;

        String restrictionMessage = cursor.getString(cursor.getColumnIndex(ScoreboardTeamsEntityTable.RESTRICTION_MESSAGE_COLUMN));

        // The arguments follow the entity constructor: id, then restriction message.
        return new ScoreboardTeamsEntity(id, restrictionMessage);
    }
}
