/*
 * Builds the delete query for a RoomIndexReservationModelEntity, removing from
 * room_index_reservations the row whose room_index_reservation_id equals get_id(). The table and
 * column names are literals, so they must be kept in line with the schema by hand.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/** Resolver {@link DefaultDeleteResolver} for {@link RoomIndexReservationModelEntity} */
public class RoomIndexReservationModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<RoomIndexReservationModelEntity> {

  /**
   * {@inheritDoc}
   */
  @Override
  public DeleteQuery mapToDeleteQuery(RoomIndexReservationModelEntity object) {
    return DeleteQuery.builder()
        .table("room_index_reservations")
        .where("room_index_reservation_id = ?")
        .whereArgs(object.get_id())
        .build();
  }
}
