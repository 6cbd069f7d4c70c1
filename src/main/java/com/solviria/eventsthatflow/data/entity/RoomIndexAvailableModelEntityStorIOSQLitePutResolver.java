/*
 * Supplies StorIO with the insert query, the update query and the column values for writing a
 * RoomIndexAvailableModelEntity into room_index_availables. The update query selects the row by
 * room_index_available_id, and both queries take their values from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/** Resolver {@link DefaultPutResolver} for {@link RoomIndexAvailableModelEntity} */
public class RoomIndexAvailableModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomIndexAvailableModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public InsertQuery mapToInsertQuery(RoomIndexAvailableModelEntity object) {
    return InsertQuery.builder()
      .table(RoomIndexAvailableModelEntityTable.NAME)
      .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UpdateQuery mapToUpdateQuery(RoomIndexAvailableModelEntity object) {
    // Matching on the primary key means the update changes at most one row.
    return UpdateQuery.builder()
        .table(RoomIndexAvailableModelEntityTable.NAME)
        .where(RoomIndexAvailableModelEntityTable.ID_COLUMN + " = ?")
        .whereArgs(object.get_id())
        .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ContentValues mapToContentValues(RoomIndexAvailableModelEntity object) {
    final ContentValues contentValues = new ContentValues(4);

    // A null ID is put as SQL NULL. Because the column is INTEGER PRIMARY KEY, SQLite then assigns
    // a new rowid on insert, for example 1 in an empty table.
    contentValues.put(RoomIndexAvailableModelEntityTable.ID_COLUMN, object.get_id());
    contentValues.put(RoomIndexAvailableModelEntityTable.ROOM_ID_COLUMN, object.get_roomId());
    contentValues.put(RoomIndexAvailableModelEntityTable.FROM_DATE_TIME_COLUMN, object.getFromDateTime());
    contentValues.put(RoomIndexAvailableModelEntityTable.TO_DATE_TIME_COLUMN, object.getToDateTime());
    return contentValues;
  }
}
