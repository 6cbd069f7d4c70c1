/*
 * Rebuilds a ScoreboardUsersEntity from the current cursor row, reading the ID and restriction
 * message columns by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScoreboardUsersEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScoreboardUsersEntity> {
    @Override
    public ScoreboardUsersEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        java.lang.Long _ScoreboardUsersEntity__id = null;
        final int _columnIndexOfScoreboardId = cursor.getColumnIndex(ScoreboardUsersEntityTable.ID_COLUMN);
        // A NULL ID stays null instead of being read as a number, so the entity can tell a missing
        // ID from a stored one.
        if (!cursor.isNull(_columnIndexOfScoreboardId)) {
            _ScoreboardUsersEntity__id = cursor.getLong(_columnIndexOfScoreboardId);
        }
        // No null check is needed here because a NULL text column comes back as a null String.
        String _ScoreboardUsersEntity__restrictionMessage = cursor.getString(cursor.getColumnIndex(ScoreboardUsersEntityTable.RESTRICTION_MESSAGE_COLUMN));

        return new ScoreboardUsersEntity(_ScoreboardUsersEntity__id, _ScoreboardUsersEntity__restrictionMessage);
    }
}
