/*
 * Builds the delete query for a RoomIndexAvailableModelEntity. It targets the
 * room_index_availables table and removes the row whose room_index_available_id equals the
 * entity's get_id() value. That column is the table's primary key, so at most one row matches.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/** Resolver {@link DefaultDeleteResolver} for {@link RoomIndexAvailableModelEntity} */
public class RoomIndexAvailableModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomIndexAvailableModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public DeleteQuery mapToDeleteQuery(RoomIndexAvailableModelEntity object) {
    return DeleteQuery.builder()
        .table(RoomIndexAvailableModelEntityTable.NAME)
        .where(RoomIndexAvailableModelEntityTable.ID_COLUMN + " = ?")
        .whereArgs(object.get_id())
        .build();
  }
}
