/*
 * Gives StorIO what it needs to write a RoomIndexReservationDraftModelEntity: an insert query on
 * room_index_reservation_draft, an update query that matches the row by its ID, and ContentValues
 * holding all eleven columns. The same ContentValues feed both insert and update, so every column
 * is written each time, including nulls.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/** Resolver {@link DefaultPutResolver} for {@link RoomIndexReservationDraftModelEntity} */
public class RoomIndexReservationDraftModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<RoomIndexReservationDraftModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public InsertQuery mapToInsertQuery(RoomIndexReservationDraftModelEntity object) {
    return InsertQuery.builder()
      .table(RoomIndexReservationDraftModelEntityTable.NAME)
      .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UpdateQuery mapToUpdateQuery(RoomIndexReservationDraftModelEntity object) {
    // The ID column is the primary key, so the update touches at most one row. It is also the key
    // the delete resolver matches on.
    return UpdateQuery.builder()
        .table(RoomIndexReservationDraftModelEntityTable.NAME)
        .where(RoomIndexReservationDraftModelEntityTable.ID_COLUMN + " = ?")
        .whereArgs(object.get_id())
        .build();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ContentValues mapToContentValues(RoomIndexReservationDraftModelEntity object) {
    // The capacity of 11 equals the number of columns put below. The keys are the table constants,
    // the same names the get resolver reads.
    final ContentValues contentValues = new ContentValues(11);

    // A null ID is stored as NULL, and on insert SQLite gives the INTEGER PRIMARY KEY column a
    // fresh rowid.
    contentValues.put(RoomIndexReservationDraftModelEntityTable.ID_COLUMN, object.get_id());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.ROOM_ID_COLUMN, object.get_roomId());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN, object.getRoomReservationDraftID());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.OWNER_USER_ID_COLUMN, object.getOwnerUserId());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.FROM_DATE_TIME_COLUMN, object.getFromDateTime());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.TO_DATE_TIME_COLUMN, object.getToDateTime());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.HOST_FIRST_NAME_COLUMN, object.getHostFirstName());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.HOST_LAST_NAME_COLUMN, object.getHostLastName());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.HOST_NAME_COLUMN, object.getHostName());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.HOST_IMAGE_COLUMN, object.getHostImage());
    contentValues.put(RoomIndexReservationDraftModelEntityTable.CREATED_BY_USER_I_D_COLUMN, object.getCreatedByUserID());
    return contentValues;
  }
}
