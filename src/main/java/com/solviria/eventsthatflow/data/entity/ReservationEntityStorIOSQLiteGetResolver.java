/*
 * Builds a ReservationEntity from the cursor's current row for StorIO get operations. Each of the
 * five columns is found by the name held in ReservationEntityTable. A SQL NULL becomes a Java null
 * rather than 0 or false, so any constructor argument may be null. The caller positions the
 * cursor, and this method only reads the row without moving it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/** Resolver {@link DefaultGetResolver} for {@link ReservationEntity} */
public class ReservationEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ReservationEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public ReservationEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

    final Long _roomReservationUserID;
    // The index is looked up by name on every call, so the query's projection must include this
    // column and each one below under exactly these names.
    final int indexOfRoomReservationUserIDColumn = cursor.getColumnIndex(ReservationEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN);
    if (!cursor.isNull(indexOfRoomReservationUserIDColumn)) {
      _roomReservationUserID = cursor.getLong(indexOfRoomReservationUserIDColumn);
    } else {
      _roomReservationUserID = null;
    }

    final Long _EventID;
    final int indexOfEventIDColumn = cursor.getColumnIndex(ReservationEntityTable.EVENT_I_D_COLUMN);
    if (!cursor.isNull(indexOfEventIDColumn)) {
      _EventID = cursor.getLong(indexOfEventIDColumn);
    } else {
      _EventID = null;
    }

    final Long _ownerId;
    final int indexOfOwnerIdColumn = cursor.getColumnIndex(ReservationEntityTable.OWNER_ID_COLUMN);
    if (!cursor.isNull(indexOfOwnerIdColumn)) {
      _ownerId = cursor.getLong(indexOfOwnerIdColumn);
    } else {
      _ownerId = null;
    }

    final Integer _attendeesCount;
    final int indexOfAttendeesCountColumn = cursor.getColumnIndex(ReservationEntityTable.ATTENDEES_COUNT_COLUMN);
    if (!cursor.isNull(indexOfAttendeesCountColumn)) {
      _attendeesCount = cursor.getInt(indexOfAttendeesCountColumn);
    } else {
      _attendeesCount = null;
    }

    final Boolean _userAttendeeRequired;
    final int indexOfUserAttendeeRequiredColumn = cursor.getColumnIndex(ReservationEntityTable.USER_ATTENDEE_REQUIRED_COLUMN);
    if (!cursor.isNull(indexOfUserAttendeeRequiredColumn)) {
      // Booleans are stored as integers, and only the value 1 reads as true; 0 or any other stored
      // number gives false.
      _userAttendeeRequired = cursor.getInt(indexOfUserAttendeeRequiredColumn) == 1;
    } else {
      _userAttendeeRequired = null;
    }

    return new ReservationEntity(
    _roomReservationUserID , 
    _EventID , 
    _ownerId , 
    _attendeesCount , 
    _userAttendeeRequired 
    );
  }
}
