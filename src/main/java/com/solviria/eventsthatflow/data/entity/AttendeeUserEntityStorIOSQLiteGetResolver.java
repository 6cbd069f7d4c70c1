/*
 * Rebuilds an AttendeeUserEntity from one cursor row of attendee_users, reading all fifteen
 * columns by name and passing them to the entity constructor in a fixed order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class AttendeeUserEntityStorIOSQLiteGetResolver extends DefaultGetResolver<AttendeeUserEntity> {

  @Override
  public AttendeeUserEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
    AttendeeUserEntity object;

    String status;
    // Text columns are read without a NULL check; only the numeric and flag columns that map to
    // boxed types get one.
    status = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.STATUS_COLUMN));

    Long statusId;
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeUserEntityTable.STATUS_ID_COLUMN))) {
      statusId = cursor.getLong(cursor.getColumnIndex(AttendeeUserEntityTable.STATUS_ID_COLUMN));
    } else {
      statusId = null;
    }

    String participationStatus;
    participationStatus = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.PARTICIPATION_STATUS_COLUMN));

    String signaturePath;
    signaturePath = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.SIGNATURE_PATH_COLUMN));

    Boolean isCustomer;
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeUserEntityTable.IS_CUSTOMER_COLUMN))) {
      // The customer flag is true only for a stored 1; 0 or any other number gives false, and NULL
      // stays null.
      isCustomer = cursor.getInt(cursor.getColumnIndex(AttendeeUserEntityTable.IS_CUSTOMER_COLUMN)) == 1;
    } else {
      isCustomer = null;
    }

    Long userId;
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeUserEntityTable.USER_ID_COLUMN))) {
      userId = cursor.getLong(cursor.getColumnIndex(AttendeeUserEntityTable.USER_ID_COLUMN));
    } else {
      userId = null;
    }

    String firstName;
    firstName = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.FIRST_NAME_COLUMN));

    String lastName;
    lastName = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.LAST_NAME_COLUMN));

    String email;
    email = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.EMAIL_COLUMN));

    String iconPath;
    iconPath = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.ICON_PATH_COLUMN));

    String position;
    position = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.POSITION_COLUMN));

    String company;
    company = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.COMPANY_COLUMN));

    String fullName;
    fullName = cursor.getString(cursor.getColumnIndex(AttendeeUserEntityTable.FULL_NAME_COLUMN));

    long droidId;
    // The reservation user id is read into a primitive long named droidId with no NULL check; the
    // put resolver writes get_reservationUserId to this same column.
    droidId = cursor.getLong(cursor.getColumnIndex(AttendeeUserEntityTable.RESERVATION_USER_ID_COLUMN));

    boolean required;
    // Unlike isCustomer, the required flag is a primitive boolean with no NULL check, so a stored
    // 1 gives true and any other stored number gives false.
    required = cursor.getInt(cursor.getColumnIndex(AttendeeUserEntityTable.REQUIRED_COLUMN)) == 1;

    // The argument order must match the entity constructor exactly; several neighbouring
    // parameters share a type, so a swap would still compile.
    object = new AttendeeUserEntity(status, statusId, participationStatus, signaturePath,
        isCustomer, userId, firstName, lastName, email, iconPath, position, company, fullName, droidId, required);
    return object;
  }
}
