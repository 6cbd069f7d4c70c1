/*
 * Reads one company_attendee_team row into a CompanyTeamEntity, looking each of its three columns
 * up by name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompanyTeamEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompanyTeamEntity> {

    @Override
    public CompanyTeamEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // team_id is read as a primitive long with no isNull check. As the table's INTEGER PRIMARY
        // KEY, it holds a value in every row.
        long teamId = cursor.getLong(cursor.getColumnIndex(CompanyTeamEntityTable.TEAM_ID_COLUMN));
        String teamName = cursor.getString(cursor.getColumnIndex(CompanyTeamEntityTable.TEAM_NAME_COLUMN));
        String competeIcon = cursor.getString(cursor.getColumnIndex(CompanyTeamEntityTable.COMPETE_ICON_COLUMN));

        return new CompanyTeamEntity(teamId, teamName, competeIcon);
    }
}
