/*
 * Rebuilds an AttendeeDraftUserModelEntity from the current cursor row, reading each of the three
 * columns by name and keeping SQL NULL as a Java null.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class AttendeeDraftUserModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<AttendeeDraftUserModelEntity> {

  @Override
  public AttendeeDraftUserModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
    AttendeeDraftUserModelEntity object;

    Long _userID;
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeDraftUserModelEntityTable.USER_I_D_COLUMN))) {
      _userID = cursor.getLong(cursor.getColumnIndex(AttendeeDraftUserModelEntityTable.USER_I_D_COLUMN));
    } else {
      _userID = null;
    }

    Boolean isCustomer;
    // Flags are stored as integers; only the value 1 reads as true, so 0 gives false and any other
    // stored number, such as 2, also gives false, while NULL stays null.
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeDraftUserModelEntityTable.IS_CUSTOMER_COLUMN))) {
      isCustomer = cursor.getInt(cursor.getColumnIndex(AttendeeDraftUserModelEntityTable.IS_CUSTOMER_COLUMN)) == 1;
    } else {
      isCustomer = null;
    }

    Boolean required;
    if (!cursor.isNull(cursor.getColumnIndex(AttendeeDraftUserModelEntityTable.REQUIRED_COLUMN))) {
      required = cursor.getInt(cursor.getColumnIndex(AttendeeDraftUserModelEntityTable.REQUIRED_COLUMN)) == 1;
    } else {
      required = null;
    }

    // Argument order must follow the entity constructor: user id, customer flag, required flag.
    object = new AttendeeDraftUserModelEntity(_userID, isCustomer, required);
    return object;
  }
}
