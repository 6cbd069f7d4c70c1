/*
 * Deletes the seminar_tracks row whose primary key equals the entity's id, passed as a bound ?
 * argument, so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarTrackEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarTrackEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarTrackEntity object) {
        return DeleteQuery.builder()
                .table(SeminarTrackEntityTable.NAME)
                .where(SeminarTrackEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
