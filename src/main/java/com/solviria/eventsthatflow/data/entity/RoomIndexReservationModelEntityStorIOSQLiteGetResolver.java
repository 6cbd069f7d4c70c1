/*
 * Maps the current cursor row to a RoomIndexReservationModelEntity, looking up eleven columns by
 * literal name. Numeric columns go through an isNull check and become null Long values for SQL
 * NULL. The four text columns are read with getString directly. Because no table constants are
 * used, a renamed column must also be changed in these strings.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/** Resolver {@link DefaultGetResolver} for {@link RoomIndexReservationModelEntity} */
public class RoomIndexReservationModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<RoomIndexReservationModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public RoomIndexReservationModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

    final Long _id;
    // Each name is looked up on every call, and the query's projection must contain it under
    // exactly this spelling.
    final int indexOfIdColumn = cursor.getColumnIndex("room_index_reservation_id");
    if (!cursor.isNull(indexOfIdColumn)) {
      _id = cursor.getLong(indexOfIdColumn);
    } else {
      _id = null;
    }

    final Long _roomId;
    final int indexOfRoomIdColumn = cursor.getColumnIndex("room_index_reservation_room_id");
    if (!cursor.isNull(indexOfRoomIdColumn)) {
      _roomId = cursor.getLong(indexOfRoomIdColumn);
    } else {
      _roomId = null;
    }

    final Long _RoomReservationUserID;
    final int indexOfRoomReservationUserIDColumn = cursor.getColumnIndex("room_index_reservation_room_reservation_user_id");
    if (!cursor.isNull(indexOfRoomReservationUserIDColumn)) {
      _RoomReservationUserID = cursor.getLong(indexOfRoomReservationUserIDColumn);
    } else {
      _RoomReservationUserID = null;
    }

    final Long _fromDateTime;
    final int indexOfFromDateTimeColumn = cursor.getColumnIndex("room_index_reservation_from_date_time");
    if (!cursor.isNull(indexOfFromDateTimeColumn)) {
      _fromDateTime = cursor.getLong(indexOfFromDateTimeColumn);
    } else {
      _fromDateTime = null;
    }

    final Long _toDateTime;
    final int indexOfToDateTimeColumn = cursor.getColumnIndex("room_index_reservation_to_date_time");
    if (!cursor.isNull(indexOfToDateTimeColumn)) {
      _toDateTime = cursor.getLong(indexOfToDateTimeColumn);
    } else {
      _toDateTime = null;
    }

    // Host name and host image are read with getString and no isNull branch, unlike the numeric
    // columns above.
    final String _hostName;
    final int indexOfHostNameColumn = cursor.getColumnIndex("room_index_reservation_host_name");
    _hostName = cursor.getString(indexOfHostNameColumn);

    final String _hostImage;
    final int indexOfHostImageColumn = cursor.getColumnIndex("room_index_reservation_host_image");
    _hostImage = cursor.getString(indexOfHostImageColumn);

    final Long _ownerUserId;
    final int indexOfOwnerUserIdColumn = cursor.getColumnIndex("room_index_reservation_owner_user_id");
    if (!cursor.isNull(indexOfOwnerUserIdColumn)) {
      _ownerUserId = cursor.getLong(indexOfOwnerUserIdColumn);
    } else {
      _ownerUserId = null;
    }

    final Long _createdByUserId;
    final int indexOfCreatedByUserIdColumn = cursor.getColumnIndex("room_index_reservation_created_by_user_id");
    if (!cursor.isNull(indexOfCreatedByUserIdColumn)) {
      _createdByUserId = cursor.getLong(indexOfCreatedByUserIdColumn);
    } else {
      _createdByUserId = null;
    }

    // These two names use the prefix room_index_reservations_ with an s, unlike the
    // room_index_reservation_ prefix of the other nine. The projection must supply them under this
    // exact spelling.
    final String _HostFirstName;
    final int indexOfHostFirstNameColumn = cursor.getColumnIndex("room_index_reservations_host_first_name");
    _HostFirstName = cursor.getString(indexOfHostFirstNameColumn);

    final String _HostLastName;
    final int indexOfHostLastNameColumn = cursor.getColumnIndex("room_index_reservations_host_last_name");
    _HostLastName = cursor.getString(indexOfHostLastNameColumn);

    // The argument order follows the constructor. The owner and creator IDs sit between the host
    // image and the host first name, so the first and last names are the final two arguments.
    return new RoomIndexReservationModelEntity(
    _id , 
    _roomId , 
    _RoomReservationUserID , 
    _fromDateTime , 
    _toDateTime , 
    _hostName , 
    _hostImage , 
    _ownerUserId , 
    _createdByUserId , 
    _HostFirstName , 
    _HostLastName 
    );
  }
}
