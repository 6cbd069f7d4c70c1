/*
 * Rebuilds a ScoreboardTeamModelEntity from the current cursor row, looking up each column by the
 * names in ScoreboardTeamModelEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class ScoreboardTeamModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ScoreboardTeamModelEntity> {

    @Override
    public ScoreboardTeamModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The column is checked for NULL first because getLong has no way to return null, so a
        // NULL id becomes null rather than a number.
        Long teamVersionId = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.TEAM_VERSION_ID_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.TEAM_VERSION_ID_COLUMN)) : null;

        String name = cursor.getString(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.NAME_COLUMN));

        String description = cursor.getString(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.DESCRIPTION_COLUMN));

        String competeIcon = cursor.getString(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.COMPETE_ICON_COLUMN));

        // The same NULL check as for the id keeps a missing users count null instead of reading it
        // as an int.
        Integer usersCount = !cursor.isNull(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.USERS_COUNT_COLUMN)) ?
                cursor.getInt(cursor.getColumnIndex(ScoreboardTeamModelEntityTable.USERS_COUNT_COLUMN)) : null;

        // The argument order must match the entity constructor: id, name, description, icon, users
        // count.
        return new ScoreboardTeamModelEntity(teamVersionId, name, description, competeIcon, usersCount);
    }
}
