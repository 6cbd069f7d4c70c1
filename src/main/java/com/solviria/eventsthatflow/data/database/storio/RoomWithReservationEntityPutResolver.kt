/*
 * Writes a room row through the generated put resolver, then replaces its availability,
 * reservation and draft child rows. For each child table it first deletes every row tied to the
 * room id and then puts the list carried by the entity, so after a put the stored children match
 * the entity's lists. The parent write and each child delete and put run as separate blocking
 * calls, in the order availability, reservations, drafts.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.RoomIndexAvailableModelEntity
import com.solviria.eventsthatflow.data.entity.RoomIndexAvailableModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntityStorIOSQLitePutResolver

class RoomWithReservationEntityPutResolver : RoomWithReservationModelEntityStorIOSQLitePutResolver() {
    /**
     * One child put resolver per table, created once and reused for every room this resolver
     * writes.
     */
    private val availablePutResolver: PutResolver<RoomIndexAvailableModelEntity> = RoomIndexAvailableModelEntityStorIOSQLitePutResolver()
    private val reservationPutResolver: PutResolver<RoomIndexReservationModelEntity> = RoomIndexReservationModelEntityStorIOSQLitePutResolver()
    private val draftPutResolver: PutResolver<RoomIndexReservationDraftModelEntity> = RoomIndexReservationDraftModelEntityStorIOSQLitePutResolver()


    /**
     * The returned PutResult reflects only the parent row; the results of the child deletes and
     * puts are dropped. Children are matched on entity.roomId as passed in, not on any id produced
     * by the parent put.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, entity: RoomWithReservationModelEntity): PutResult {
        val data = super.performPut(storIOSQLite, entity)
        storeAvailables(storIOSQLite = storIOSQLite, roomId = entity.roomId, availables = entity.availables)
        storeReservations(storIOSQLite = storIOSQLite, roomId = entity.roomId, reservations = entity.reservations)
        storDrafts(storIOSQLite = storIOSQLite, roomId = entity.roomId, drafts = entity.drafts)
        return data
    }

    private fun storDrafts(storIOSQLite: StorIOSQLite, roomId: Long, drafts: List<RoomIndexReservationDraftModelEntity>?) {
        // Deleting first turns the put into a full replacement, so a draft removed from the list
        // also leaves the table. For example, stored drafts A and B with the list [B, C] end as
        // rows for B and C only.
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table("room_index_reservation_draft")
                .where("room_index_reservation_draft_room_id = ?")
                .whereArgs(roomId)
                .build()
            )
            .prepare()
            .executeAsBlocking()
        // As with the other two tables, a null list leaves no drafts for this room.
        if(drafts == null)
            return
        storIOSQLite.put()
            .objects(drafts)
            .withPutResolver(draftPutResolver)
            .prepare()
            .executeAsBlocking()
    }

    private fun storeAvailables(storIOSQLite: StorIOSQLite, roomId: Long, availables: List<RoomIndexAvailableModelEntity>?) {
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table("room_index_availables")
                .where("room_index_available_room_id = ?")
                .whereArgs(roomId)
                .build()
            )
            .prepare()
            .executeAsBlocking()
        if(availables == null)
            return
        // An empty list is not null, so it reaches this put after the delete has already cleared
        // this room's rows.
        storIOSQLite.put()
            .objects(availables)
            .withPutResolver(availablePutResolver)
            .prepare()
            .executeAsBlocking()
    }
    private fun storeReservations(storIOSQLite: StorIOSQLite, roomId: Long, reservations: List<RoomIndexReservationModelEntity>?) {
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table("room_index_reservations")
                .where("room_index_reservation_room_id = ?")
                .whereArgs(roomId)
                .build()
            )
            .prepare()
            .executeAsBlocking()
        if(reservations == null)
            return
        storIOSQLite.put()
            .objects(reservations)
            .withPutResolver(reservationPutResolver)
            .prepare()
            .executeAsBlocking()
    }
}
