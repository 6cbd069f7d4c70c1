/*
 * Maps a RentTimeOptionModelEntity to a write on rent_time_options. StorIO looks for a row that
 * matches the update query's id filter. It updates that row if found and otherwise inserts, using
 * the four values from mapToContentValues in both cases.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class RentTimeOptionModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RentTimeOptionModelEntity> {
    @Override
    public InsertQuery mapToInsertQuery(RentTimeOptionModelEntity object) {
        return InsertQuery.builder()
                .table(RentTimeOptionModelEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(RentTimeOptionModelEntity object) {
        return UpdateQuery.builder()
                .table(RentTimeOptionModelEntityTable.NAME)
                .where(RentTimeOptionModelEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.get_id())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(RentTimeOptionModelEntity object) {
            final ContentValues contentValues = new ContentValues(4);
            // The id is included so that an insert keeps the entity's own key. A null id lets
            // SQLite assign a new rowid.
            contentValues.put(RentTimeOptionModelEntityTable.ID_COLUMN, object.get_id());
            contentValues.put(RentTimeOptionModelEntityTable.ROOM_ID_COLUMN, object.get_roomId());
            contentValues.put(RentTimeOptionModelEntityTable.NAME_COLUMN, object.getName());
            // The Boolean is stored as 1 or 0, which matches the get resolver's == 1 test. A null
            // value stays NULL.
            contentValues.put(RentTimeOptionModelEntityTable.IS_AVAILABLE_COLUMN, object.isAvailable());
            return contentValues;
    }
}
