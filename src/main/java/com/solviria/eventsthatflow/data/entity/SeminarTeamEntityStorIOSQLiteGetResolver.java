/*
 * Reads one seminar_team row into a team entity, fetching each column by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarTeamEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarTeamEntity> {

    @Override
    public SeminarTeamEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Team id, ordinal and responsible user id are boxed and read only when the column is not
        // NULL, so a missing value reaches the entity as null rather than a number.
        Long teamId = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarTeamEntityTable.TEAM_ID_COLUMN))) {
            teamId = cursor.getLong(cursor.getColumnIndex(SeminarTeamEntityTable.TEAM_ID_COLUMN));
        }

        String teamName = cursor.getString(cursor.getColumnIndex(SeminarTeamEntityTable.TEAM_NAME_COLUMN));

        Integer teamOrdinal = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarTeamEntityTable.TEAM_ORDINAL_COLUMN))) {
            teamOrdinal = cursor.getInt(cursor.getColumnIndex(SeminarTeamEntityTable.TEAM_ORDINAL_COLUMN));
        }

        Long responsibleUserID = null;
        if (!cursor.isNull(cursor.getColumnIndex(SeminarTeamEntityTable.RESPONSIBLE_USER_I_D_COLUMN))) {
            responsibleUserID = cursor.getLong(cursor.getColumnIndex(SeminarTeamEntityTable.RESPONSIBLE_USER_I_D_COLUMN));
        }


        // Text columns are read directly with getString, and the five values go to the constructor
        // in the table's column order.
        String competeIcon = cursor.getString(cursor.getColumnIndex(SeminarTeamEntityTable.COMPETE_ICON_COLUMN));
        return new SeminarTeamEntity(teamId, teamName, teamOrdinal, responsibleUserID, competeIcon);
    }
}
