/*
 * Maps an AttendeeSignInSyncQueueItemEntity to the attendee_sign_in_queue table for StorIO puts.
 * The update query targets the row with the same attendee and room reservation user ids; the put
 * updates that row when present and otherwise inserts, in both cases writing the three values from
 * mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class AttendeeSignInSyncQueueItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<AttendeeSignInSyncQueueItemEntity> {

  @Override
  public InsertQuery mapToInsertQuery(AttendeeSignInSyncQueueItemEntity object) {
    return InsertQuery.builder()
        .table(AttendeeSignInSyncQueueItemEntityTable.NAME)
        .build();
  }

  @Override
  public UpdateQuery mapToUpdateQuery(AttendeeSignInSyncQueueItemEntity object) {
    // Both key parts must match, so the same attendee queued for two reservations keeps two
    // separate rows, each with its own status.
    return UpdateQuery.builder()
        .table(AttendeeSignInSyncQueueItemEntityTable.NAME)
        .where(AttendeeSignInSyncQueueItemEntityTable.ATTENDEE_USER_ID_COLUMN + " = ? AND " + AttendeeSignInSyncQueueItemEntityTable.ROOM_RESERVATION_USER_ID_COLUMN + " = ?")
        .whereArgs(object.getAttendeeUserId(), object.getRoomReservationUserId())
        .build();
  }

  @Override
  public ContentValues mapToContentValues(AttendeeSignInSyncQueueItemEntity object) {
    final ContentValues contentValues = new ContentValues(3);

    contentValues.put(AttendeeSignInSyncQueueItemEntityTable.ATTENDEE_USER_ID_COLUMN, object.getAttendeeUserId());

    contentValues.put(AttendeeSignInSyncQueueItemEntityTable.ROOM_RESERVATION_USER_ID_COLUMN, object.getRoomReservationUserId());

    contentValues.put(AttendeeSignInSyncQueueItemEntityTable.STATUS_COLUMN, object.getStatus());

    return contentValues;
  }
}
