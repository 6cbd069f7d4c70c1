/*
 * Supplies StorIO's put for tracks: an insert into seminar_tracks, an update matched on the track
 * id, and the three column values for both. DefaultPutResolver updates a row with that id if one
 * exists and inserts otherwise.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarTrackEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarTrackEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarTrackEntity object) {
        return InsertQuery.builder()
                .table(SeminarTrackEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarTrackEntity object) {
        return UpdateQuery.builder()
                .table(SeminarTrackEntityTable.NAME)
                .where(SeminarTrackEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarTrackEntity object) {
        ContentValues contentValues = new ContentValues(3);
        // If the id is null, SQLite's INTEGER PRIMARY KEY gives the new row an id of its own.
        contentValues.put(SeminarTrackEntityTable.ID_COLUMN, object.getId());
        contentValues.put(SeminarTrackEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(SeminarTrackEntityTable.COLOR_COLUMN, object.getColor());
        return contentValues;
    }
}
