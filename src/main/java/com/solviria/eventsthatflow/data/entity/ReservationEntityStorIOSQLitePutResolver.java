/*
 * Turns a ReservationEntity into the queries and values StorIO needs to write it to the
 * reservation table. The insert query names only the table. The update query targets the row whose
 * room reservation user ID matches the entity. mapToContentValues supplies all five column values
 * for both.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/** Resolver {@link DefaultPutResolver} for {@link ReservationEntity} */
public class ReservationEntityStorIOSQLitePutResolver extends DefaultPutResolver<ReservationEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public InsertQuery mapToInsertQuery(ReservationEntity object) {
    return InsertQuery.builder()
      .table(ReservationEntityTable.NAME)
      .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UpdateQuery mapToUpdateQuery(ReservationEntity object) {
    // The where argument is the entity's room reservation user ID, which is the table's primary
    // key, so an update touches at most one row.
    return UpdateQuery.builder()
        .table(ReservationEntityTable.NAME)
        .where(ReservationEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN + " = ?")
        .whereArgs(object.getRoomReservationUserID())
        .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ContentValues mapToContentValues(ReservationEntity object) {
    // The capacity of 5 matches the five columns put below, and a null getter value is written as
    // SQL NULL.
    final ContentValues contentValues = new ContentValues(5);

    contentValues.put(ReservationEntityTable.ROOM_RESERVATION_USER_I_D_COLUMN, object.getRoomReservationUserID());
    contentValues.put(ReservationEntityTable.EVENT_I_D_COLUMN, object.getEventID());
    contentValues.put(ReservationEntityTable.OWNER_ID_COLUMN, object.getOwnerId());
    contentValues.put(ReservationEntityTable.ATTENDEES_COUNT_COLUMN, object.getAttendeesCount());
    contentValues.put(ReservationEntityTable.USER_ATTENDEE_REQUIRED_COLUMN, object.getUserAttendeeRequired());
    return contentValues;
  }
}
