/*
 * Reads the current cursor row of room_index_reservation_draft into a
 * RoomIndexReservationDraftModelEntity and passes the eleven values to the constructor. Column
 * names come from RoomIndexReservationDraftModelEntityTable, so changing a constant there changes
 * what is read here too. Integer columns are null-checked and become null Long values when the
 * stored value is NULL. The four host text columns are read with getString directly.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/** Resolver {@link DefaultGetResolver} for {@link RoomIndexReservationDraftModelEntity} */
public class RoomIndexReservationDraftModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomIndexReservationDraftModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public RoomIndexReservationDraftModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

    final Long _id;
    // getColumnIndex returns -1 when the name is missing from the cursor, so the query must select
    // this column, and each one below, under the table's names.
    final int indexOfIdColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.ID_COLUMN);
    if (!cursor.isNull(indexOfIdColumn)) {
      _id = cursor.getLong(indexOfIdColumn);
    } else {
      _id = null;
    }

    // The room ID is a nullable Long, so a NULL room ID column maps to null instead of being read
    // as a number.
    final Long _roomId;
    final int indexOfRoomIdColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.ROOM_ID_COLUMN);
    if (!cursor.isNull(indexOfRoomIdColumn)) {
      _roomId = cursor.getLong(indexOfRoomIdColumn);
    } else {
      _roomId = null;
    }

    final Long _RoomReservationDraftID;
    final int indexOfRoomReservationDraftIDColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.ROOM_RESERVATION_DRAFT_I_D_COLUMN);
    if (!cursor.isNull(indexOfRoomReservationDraftIDColumn)) {
      _RoomReservationDraftID = cursor.getLong(indexOfRoomReservationDraftIDColumn);
    } else {
      _RoomReservationDraftID = null;
    }

    final Long _ownerUserId;
    final int indexOfOwnerUserIdColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.OWNER_USER_ID_COLUMN);
    if (!cursor.isNull(indexOfOwnerUserIdColumn)) {
      _ownerUserId = cursor.getLong(indexOfOwnerUserIdColumn);
    } else {
      _ownerUserId = null;
    }

    final Long _fromDateTime;
    final int indexOfFromDateTimeColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.FROM_DATE_TIME_COLUMN);
    if (!cursor.isNull(indexOfFromDateTimeColumn)) {
      _fromDateTime = cursor.getLong(indexOfFromDateTimeColumn);
    } else {
      _fromDateTime = null;
    }

    final Long _toDateTime;
    final int indexOfToDateTimeColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.TO_DATE_TIME_COLUMN);
    if (!cursor.isNull(indexOfToDateTimeColumn)) {
      _toDateTime = cursor.getLong(indexOfToDateTimeColumn);
    } else {
      _toDateTime = null;
    }

    // From here the four host text columns are read without an isNull branch. Whatever getString
    // gives for a NULL column is passed to the constructor unchanged.
    final String _HostFirstName;
    final int indexOfHostFirstNameColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.HOST_FIRST_NAME_COLUMN);
    _HostFirstName = cursor.getString(indexOfHostFirstNameColumn);

    final String _HostLastName;
    final int indexOfHostLastNameColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.HOST_LAST_NAME_COLUMN);
    _HostLastName = cursor.getString(indexOfHostLastNameColumn);

    final String _HostName;
    final int indexOfHostNameColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.HOST_NAME_COLUMN);
    _HostName = cursor.getString(indexOfHostNameColumn);

    final String _HostImage;
    final int indexOfHostImageColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.HOST_IMAGE_COLUMN);
    _HostImage = cursor.getString(indexOfHostImageColumn);

    // The creator ID is read last, matching its place as the constructor's final argument.
    final Long _CreatedByUserID;
    final int indexOfCreatedByUserIDColumn = cursor.getColumnIndex(RoomIndexReservationDraftModelEntityTable.CREATED_BY_USER_I_D_COLUMN);
    if (!cursor.isNull(indexOfCreatedByUserIDColumn)) {
      _CreatedByUserID = cursor.getLong(indexOfCreatedByUserIDColumn);
    } else {
      _CreatedByUserID = null;
    }

    // The argument order must follow the constructor's parameter order. The host values are all
    // String, so swapping two of them would still compile but would put values into the wrong
    // fields.
    return new RoomIndexReservationDraftModelEntity(
    _id , 
    _roomId , 
    _RoomReservationDraftID , 
    _ownerUserId , 
    _fromDateTime , 
    _toDateTime , 
    _HostFirstName , 
    _HostLastName , 
    _HostName , 
    _HostImage , 
    _CreatedByUserID 
    );
  }
}
