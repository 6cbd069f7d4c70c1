/*
 * Builds the delete query for a sign-in queue item by matching both the attendee user id and the
 * room reservation user id, the two columns that form the table's composite primary key, so only
 * that one pair's row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class AttendeeSignInSyncQueueItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<AttendeeSignInSyncQueueItemEntity> {

  @Override
  public DeleteQuery mapToDeleteQuery(AttendeeSignInSyncQueueItemEntity object) {
    return DeleteQuery.builder()
        .table(AttendeeSignInSyncQueueItemEntityTable.NAME)
        .where(AttendeeSignInSyncQueueItemEntityTable.ATTENDEE_USER_ID_COLUMN + " = ? AND " + AttendeeSignInSyncQueueItemEntityTable.ROOM_RESERVATION_USER_ID_COLUMN + " = ?")
        .whereArgs(object.getAttendeeUserId(), object.getRoomReservationUserId())
        .build();
  }
}
