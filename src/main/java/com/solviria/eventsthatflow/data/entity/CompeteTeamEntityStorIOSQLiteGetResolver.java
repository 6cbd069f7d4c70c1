/*
 * Turns the current cursor row of compete_team into a CompeteTeamEntity, reading each column by
 * name in the constructor's argument order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CompeteTeamEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CompeteTeamEntity> {

    @Override
    public CompeteTeamEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Numeric columns are checked with isNull first because getLong and getInt cannot return
        // null. A NULL ordinal therefore becomes null rather than 0. Text columns need no check,
        // since getString already returns null for NULL. Every column named here must be in the
        // query's projection, because getColumnIndex gives -1 for an absent column.
        return new CompeteTeamEntity(
                cursor.isNull(cursor.getColumnIndex(CompeteTeamEntityTable.SEMINAR_I_D_COLUMN)) ? null :
                        cursor.getLong(cursor.getColumnIndex(CompeteTeamEntityTable.SEMINAR_I_D_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(CompeteTeamEntityTable.TEAM_I_D_COLUMN)) ? null :
                        cursor.getLong(cursor.getColumnIndex(CompeteTeamEntityTable.TEAM_I_D_COLUMN)),
                cursor.getString(cursor.getColumnIndex(CompeteTeamEntityTable.TEAM_NAME_COLUMN)),
                cursor.getString(cursor.getColumnIndex(CompeteTeamEntityTable.MOTTO_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(CompeteTeamEntityTable.TEAM_ORDINAL_COLUMN)) ? null :
                        cursor.getInt(cursor.getColumnIndex(CompeteTeamEntityTable.TEAM_ORDINAL_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(CompeteTeamEntityTable.RESPONSIBLE_USER_I_D_COLUMN)) ? null :
                        cursor.getInt(cursor.getColumnIndex(CompeteTeamEntityTable.RESPONSIBLE_USER_I_D_COLUMN)),
                cursor.getString(cursor.getColumnIndex(CompeteTeamEntityTable.COMPETE_ICON_COLUMN))
        );
    }
}
