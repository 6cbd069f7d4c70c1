/*
 * Tells StorIO how to write a SeminarUserConnectionEntity. It names the table to insert into and
 * the row an update targets, matched by id. It also supplies the three column values written in
 * either case.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarUserConnectionEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarUserConnectionEntity> {

    @Override
    public InsertQuery mapToInsertQuery(SeminarUserConnectionEntity object) {
        return InsertQuery.builder()
            .table(SeminarUserConnectionEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarUserConnectionEntity object) {
        // DefaultPutResolver uses this where clause to check whether a row with the same id
        // exists. If one does, it updates that row; otherwise it inserts.
        return UpdateQuery.builder()
            .table(SeminarUserConnectionEntityTable.NAME)
        
            .where(SeminarUserConnectionEntityTable.ID_COLUMN + " = ?")
            .whereArgs(object.getId())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarUserConnectionEntity object) {
        ContentValues contentValues = new ContentValues(3);

        // ID_COLUMN is declared INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so a null
        // id here lets SQLite assign a new one on insert.
        contentValues.put(SeminarUserConnectionEntityTable.ID_COLUMN, object.getId());
        contentValues.put(SeminarUserConnectionEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(SeminarUserConnectionEntityTable.CONNECTED_USER_ID_COLUMN, object.getConnectedUserId());
        return contentValues;
    }
}
