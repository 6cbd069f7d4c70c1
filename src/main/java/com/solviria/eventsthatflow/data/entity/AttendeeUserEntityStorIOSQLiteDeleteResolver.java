/*
 * Builds the delete query for an attendee user, matching both the user id and the reservation user
 * id that together form the primary key of attendee_users.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class AttendeeUserEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<AttendeeUserEntity> {

  @Override
  public DeleteQuery mapToDeleteQuery(AttendeeUserEntity object) {
    return DeleteQuery.builder()
        .table(AttendeeUserEntityTable.NAME)
        .where(AttendeeUserEntityTable.USER_ID_COLUMN + " = ? AND " + AttendeeUserEntityTable.RESERVATION_USER_ID_COLUMN + " = ?")
        .whereArgs(object.getUserId(), object.get_reservationUserId())
        .build();
  }
}
