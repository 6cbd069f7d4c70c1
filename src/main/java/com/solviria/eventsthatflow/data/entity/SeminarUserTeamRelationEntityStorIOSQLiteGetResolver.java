/*
 * Builds a SeminarUserTeamRelationEntity from the current cursor row. Unlike the photo resolver,
 * it checks each column with isNull first, so an SQL NULL becomes a null Long instead of a number.
 * Each column index is looked up twice per field, once for the check and once for the read.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarUserTeamRelationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarUserTeamRelationEntity> {
    @Override
    public SeminarUserTeamRelationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        Long id = cursor.isNull(cursor.getColumnIndex(SeminarUserTeamRelationEntityTable.ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(SeminarUserTeamRelationEntityTable.ID_COLUMN));
        Long userId = cursor.isNull(cursor.getColumnIndex(SeminarUserTeamRelationEntityTable.USER_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(SeminarUserTeamRelationEntityTable.USER_ID_COLUMN));
        Long teamId = cursor.isNull(cursor.getColumnIndex(SeminarUserTeamRelationEntityTable.TEAM_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(SeminarUserTeamRelationEntityTable.TEAM_ID_COLUMN));
        return new SeminarUserTeamRelationEntity(id, userId, teamId);
    }
}
