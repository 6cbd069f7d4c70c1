/*
 * Turns an AttendeeDraftUserModelEntity into a row of attendee_draft_users for StorIO puts; the
 * update query keyed on the user id decides whether the put updates an existing row or inserts a
 * new one, and both use the values from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class AttendeeDraftUserModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<AttendeeDraftUserModelEntity> {

  @Override
  public InsertQuery mapToInsertQuery(AttendeeDraftUserModelEntity object) {
    return InsertQuery.builder()
        .table(AttendeeDraftUserModelEntityTable.NAME)
        .build();
  }

  @Override
  public UpdateQuery mapToUpdateQuery(AttendeeDraftUserModelEntity object) {
    return UpdateQuery.builder()
        .table(AttendeeDraftUserModelEntityTable.NAME)
        .where(AttendeeDraftUserModelEntityTable.USER_I_D_COLUMN + " = ?")
        .whereArgs(object.get_userID())
        .build();
  }

  @Override
  public ContentValues mapToContentValues(AttendeeDraftUserModelEntity object) {
    final ContentValues contentValues = new ContentValues(3);

    contentValues.put(AttendeeDraftUserModelEntityTable.USER_I_D_COLUMN, object.get_userID());

    // Android binds a Boolean value as 1 or 0, which the get resolver turns back into true or
    // false; a null flag is stored as NULL.
    contentValues.put(AttendeeDraftUserModelEntityTable.IS_CUSTOMER_COLUMN, object.isCustomer());

    contentValues.put(AttendeeDraftUserModelEntityTable.REQUIRED_COLUMN, object.getRequired());

    return contentValues;
  }
}
