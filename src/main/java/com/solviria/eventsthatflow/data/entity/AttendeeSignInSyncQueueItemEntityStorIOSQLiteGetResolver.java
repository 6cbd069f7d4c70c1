/*
 * Recreates an AttendeeSignInSyncQueueItemEntity from the cursor's current row, reading the two id
 * columns as nullable Longs and the status as a string.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class AttendeeSignInSyncQueueItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<AttendeeSignInSyncQueueItemEntity> {

  @Override
  public AttendeeSignInSyncQueueItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
    AttendeeSignInSyncQueueItemEntity object;

    Long attendeeUserId;
    // Each id column is checked for NULL first so that a missing id reaches the entity as null
    // rather than as a number.
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeSignInSyncQueueItemEntityTable.ATTENDEE_USER_ID_COLUMN))) {
      attendeeUserId = cursor.getLong(cursor.getColumnIndex(AttendeeSignInSyncQueueItemEntityTable.ATTENDEE_USER_ID_COLUMN));
    } else {
      attendeeUserId = null;
    }

    Long roomReservationUserId;
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeSignInSyncQueueItemEntityTable.ROOM_RESERVATION_USER_ID_COLUMN))) {
      roomReservationUserId = cursor.getLong(cursor.getColumnIndex(AttendeeSignInSyncQueueItemEntityTable.ROOM_RESERVATION_USER_ID_COLUMN));
    } else {
      roomReservationUserId = null;
    }

    String status = cursor.getString(cursor.getColumnIndex(AttendeeSignInSyncQueueItemEntityTable.STATUS_COLUMN));

    // The constructor order is attendee user id, room reservation user id, status, matching the
    // columns the put resolver writes.
    object = new AttendeeSignInSyncQueueItemEntity(attendeeUserId, roomReservationUserId, status);
    return object;
  }
}
