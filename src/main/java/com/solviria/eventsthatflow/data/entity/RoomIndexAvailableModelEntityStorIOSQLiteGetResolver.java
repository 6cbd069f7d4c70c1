/*
 * Maps the current cursor row of room_index_availables to a RoomIndexAvailableModelEntity. Columns
 * are found by the names in RoomIndexAvailableModelEntityTable. The ID and both date-time columns
 * turn SQL NULL into a Java null, while the room ID is read as a primitive long.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/** Resolver {@link DefaultGetResolver} for {@link RoomIndexAvailableModelEntity} */
public class RoomIndexAvailableModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomIndexAvailableModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public RoomIndexAvailableModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

    final Long _id;
    final int indexOfIdColumn = cursor.getColumnIndex(RoomIndexAvailableModelEntityTable.ID_COLUMN);
    if (!cursor.isNull(indexOfIdColumn)) {
      _id = cursor.getLong(indexOfIdColumn);
    } else {
      _id = null;
    }

    // There is no isNull check here because the value goes into a primitive long, which cannot
    // hold null. What a NULL column yields is therefore left to the Cursor implementation.
    final long _roomId;
    final int indexOfRoomIdColumn = cursor.getColumnIndex(RoomIndexAvailableModelEntityTable.ROOM_ID_COLUMN);
    _roomId = cursor.getLong(indexOfRoomIdColumn);

    final Long _fromDateTime;
    final int indexOfFromDateTimeColumn = cursor.getColumnIndex(RoomIndexAvailableModelEntityTable.FROM_DATE_TIME_COLUMN);
    if (!cursor.isNull(indexOfFromDateTimeColumn)) {
      _fromDateTime = cursor.getLong(indexOfFromDateTimeColumn);
    } else {
      _fromDateTime = null;
    }

    final Long _toDateTime;
    final int indexOfToDateTimeColumn = cursor.getColumnIndex(RoomIndexAvailableModelEntityTable.TO_DATE_TIME_COLUMN);
    if (!cursor.isNull(indexOfToDateTimeColumn)) {
      _toDateTime = cursor.getLong(indexOfToDateTimeColumn);
    } else {
      _toDateTime = null;
    }

    return new RoomIndexAvailableModelEntity(
    _id , 
    _roomId , 
    _fromDateTime , 
    _toDateTime 
    );
  }
}
