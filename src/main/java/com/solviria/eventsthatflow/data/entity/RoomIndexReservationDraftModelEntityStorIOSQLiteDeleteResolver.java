/*
 * Builds the delete query for a RoomIndexReservationDraftModelEntity, removing from
 * room_index_reservation_draft the row whose room_index_reservation_draft_id equals get_id(). That
 * column is the primary key, so at most one row is removed per entity.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/** Resolver {@link DefaultDeleteResolver} for {@link RoomIndexReservationDraftModelEntity} */
public class RoomIndexReservationDraftModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomIndexReservationDraftModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public DeleteQuery mapToDeleteQuery(RoomIndexReservationDraftModelEntity object) {
    return DeleteQuery.builder()
        .table(RoomIndexReservationDraftModelEntityTable.NAME)
        .where(RoomIndexReservationDraftModelEntityTable.ID_COLUMN + " = ?")
        .whereArgs(object.get_id())
        .build();
  }
}
