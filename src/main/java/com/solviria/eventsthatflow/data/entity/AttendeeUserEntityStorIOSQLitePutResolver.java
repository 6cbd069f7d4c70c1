/*
 * Maps an AttendeeUserEntity onto attendee_users for StorIO puts. The update query selects the row
 * with the same user id and reservation user id; the put updates that row when it exists and
 * inserts otherwise, and either way the fifteen values from mapToContentValues are written.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class AttendeeUserEntityStorIOSQLitePutResolver extends DefaultPutResolver<AttendeeUserEntity> {

  @Override
  public InsertQuery mapToInsertQuery(AttendeeUserEntity object) {
    return InsertQuery.builder()
        .table(AttendeeUserEntityTable.NAME)
        .build();
  }

  @Override
  public UpdateQuery mapToUpdateQuery(AttendeeUserEntity object) {
    // Both parts of the composite key are needed: matching on the user id alone would overwrite
    // the same user's entries for other reservations.
    return UpdateQuery.builder()
        .table(AttendeeUserEntityTable.NAME)
        .where(AttendeeUserEntityTable.USER_ID_COLUMN + " = ? AND " + AttendeeUserEntityTable.RESERVATION_USER_ID_COLUMN + " = ?")
        .whereArgs(object.getUserId(), object.get_reservationUserId())
        .build();
  }

  @Override
  public ContentValues mapToContentValues(AttendeeUserEntity object) {
    // The capacity of 15 equals the number of columns put below, one per column of the table.
    final ContentValues contentValues = new ContentValues(15);

    contentValues.put(AttendeeUserEntityTable.STATUS_COLUMN, object.getStatus());

    contentValues.put(AttendeeUserEntityTable.STATUS_ID_COLUMN, object.getStatusId());

    contentValues.put(AttendeeUserEntityTable.PARTICIPATION_STATUS_COLUMN, object.getParticipationStatus());

    contentValues.put(AttendeeUserEntityTable.SIGNATURE_PATH_COLUMN, object.getSignaturePath());

    // Android binds a Boolean as 1 or 0, the form the get resolver reads back; a null customer
    // flag is stored as NULL.
    contentValues.put(AttendeeUserEntityTable.IS_CUSTOMER_COLUMN, object.isCustomer());

    contentValues.put(AttendeeUserEntityTable.USER_ID_COLUMN, object.getUserId());

    contentValues.put(AttendeeUserEntityTable.FIRST_NAME_COLUMN, object.getFirstName());

    contentValues.put(AttendeeUserEntityTable.LAST_NAME_COLUMN, object.getLastName());

    contentValues.put(AttendeeUserEntityTable.EMAIL_COLUMN, object.getEmail());

    contentValues.put(AttendeeUserEntityTable.ICON_PATH_COLUMN, object.getIconPath());

    contentValues.put(AttendeeUserEntityTable.POSITION_COLUMN, object.getPosition());

    contentValues.put(AttendeeUserEntityTable.COMPANY_COLUMN, object.getCompany());

    contentValues.put(AttendeeUserEntityTable.FULL_NAME_COLUMN, object.getFullName());

    // This column gets the same value used in the update where clause, so an updated row keeps its
    // key.
    contentValues.put(AttendeeUserEntityTable.RESERVATION_USER_ID_COLUMN, object.get_reservationUserId());

    contentValues.put(AttendeeUserEntityTable.REQUIRED_COLUMN, object.getRequired());

    return contentValues;
  }
}
