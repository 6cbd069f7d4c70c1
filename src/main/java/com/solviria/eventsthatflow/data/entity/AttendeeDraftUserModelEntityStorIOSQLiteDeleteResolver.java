/*
 * Builds the delete query for an attendee draft user, removing the row of attendee_draft_users
 * whose user id column equals the entity's _userID; at most one row matches since that column is
 * the primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class AttendeeDraftUserModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<AttendeeDraftUserModelEntity> {

  @Override
  public DeleteQuery mapToDeleteQuery(AttendeeDraftUserModelEntity object) {
    return DeleteQuery.builder()
        .table(AttendeeDraftUserModelEntityTable.NAME)
        .where(AttendeeDraftUserModelEntityTable.USER_I_D_COLUMN + " = ?")
        .whereArgs(object.get_userID())
        .build();
  }
}
