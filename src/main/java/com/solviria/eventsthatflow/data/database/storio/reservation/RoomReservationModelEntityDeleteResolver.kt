/*
 * Deletes a room reservation through the generated resolver and then removes its team rows. Rows
 * are removed from room_reservation_user_team and room_reservation_creator_team wherever
 * room_reservation_id equals the entity's _roomReservationUserID. Both extra deletes run blocking
 * on the calling thread.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntityStorIOSQLiteDeleteResolver

class RoomReservationModelEntityDeleteResolver :
    RoomReservationModelEntityStorIOSQLiteDeleteResolver() {

    override fun performDelete(
        storIOSQLite: StorIOSQLite,
        entity: RoomReservationModelEntity
    ): DeleteResult {

        // The reservation row is removed first, and its result is kept to return at the end.
        val result = super.performDelete(storIOSQLite, entity)

        // When _roomReservationUserID is null the argument falls back to 0L, so the query targets
        // rows whose room_reservation_id is 0.
        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder().table("room_reservation_user_team")
                    .where(
                        "room_reservation_id = ? "
                    )
                    .whereArgs(entity._roomReservationUserID ?: 0L)
                    .build()
            )
            .prepare()
            .executeAsBlocking()

        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder().table("room_reservation_creator_team")
                    .where(
                        "room_reservation_id = ? "
                    )
                    .whereArgs(entity._roomReservationUserID ?: 0L)
                    .build()
            )
            .prepare()
            .executeAsBlocking()

        // Only the base result is returned, so the counts of team rows deleted are not reported to
        // the caller.
        return result
    }
}
