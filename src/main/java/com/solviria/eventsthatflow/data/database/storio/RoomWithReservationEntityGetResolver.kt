/*
 * Reads a room row through the generated resolver, then fills in its three child lists (the
 * availability, reservation and draft rows that share the room id) with one blocking query per
 * table. performGet stores the StorIOSQLite it receives in a thread-local before it runs the main
 * query, and mapFromCursor reads that value back to issue the child queries. Mapping therefore
 * depends on performGet having run earlier on the same thread. If no instance was stored, each
 * child list comes back empty.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.RoomIndexAvailableModelEntity
import com.solviria.eventsthatflow.data.entity.RoomIndexAvailableModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationDraftModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomIndexReservationModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntityStorIOSQLiteGetResolver

class RoomWithReservationEntityGetResolver() : RoomWithReservationModelEntityStorIOSQLiteGetResolver() {
    // StorIO instance captured in performGet so mapFromCursor can load the related rows
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()
    private val availableGetResolver: GetResolver<RoomIndexAvailableModelEntity> = RoomIndexAvailableModelEntityStorIOSQLiteGetResolver()
    private val reservationGetResolver: GetResolver<RoomIndexReservationModelEntity> = RoomIndexReservationModelEntityStorIOSQLiteGetResolver()
    private val draftGetResolver: GetResolver<RoomIndexReservationDraftModelEntity> = RoomIndexReservationDraftModelEntityStorIOSQLiteGetResolver()


    /**
     * Each mapped room runs three more queries on the calling thread, so a list of n rooms costs
     * 3n extra blocking reads; for example, 10 rooms mean 30 child queries.
     */
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): RoomWithReservationModelEntity {
        val data = super.mapFromCursor(storIOSQLite, cursor)
        val roomId = data.roomId
        data.availables = getAvailables(roomId)
        data.reservations = getReservations(roomId)
        data.drafts = getDrafts(roomId)
        return data
    }

    private fun getDrafts(roomId: Long): List<RoomIndexReservationDraftModelEntity> {
        // A null here means performGet never stored an instance on this thread, so an empty list
        // is returned without a query; the two sibling loaders below follow the same rule.
        if(storIOFromPerformGet.get() == null)
            return listOf()
        val storio = storIOFromPerformGet.get()!!
        // Selects every draft row whose room id column equals roomId and maps it with the
        // generated draft resolver; no ordering is given, so rows come back in SQLite's default
        // order.
        return storio.get()
            .listOfObjects(RoomIndexReservationDraftModelEntity::class.java)
            .withQuery(Query.builder()
                .table("room_index_reservation_draft")
                .where("room_index_reservation_draft_room_id = ?")
                .whereArgs(roomId)
                .build()
            )
            .withGetResolver(draftGetResolver)
            .prepare().executeAsBlocking()
    }

    private fun getAvailables(roomId: Long): List<RoomIndexAvailableModelEntity> {
        if(storIOFromPerformGet.get() == null)
            return listOf()
        val storio = storIOFromPerformGet.get()!!
        return storio.get()
            .listOfObjects(RoomIndexAvailableModelEntity::class.java)
            .withQuery(Query.builder()
                .table("room_index_availables")
                .where("room_index_available_room_id = ?")
                .whereArgs(roomId)
                .build()
            )
            .withGetResolver(availableGetResolver)
            .prepare().executeAsBlocking()
    }
    private fun getReservations(roomId: Long): List<RoomIndexReservationModelEntity> {
        if(storIOFromPerformGet.get() == null)
            return listOf()
        val storio = storIOFromPerformGet.get()!!
        return storio.get()
            .listOfObjects(RoomIndexReservationModelEntity::class.java)
            .withQuery(Query.builder()
                .table("room_index_reservations")
                .where("room_index_reservation_room_id = ?")
                .whereArgs(roomId)
                .build()
            )
            .withGetResolver(reservationGetResolver)
            .prepare().executeAsBlocking()
    }

    /**
     * Both overloads store the instance before delegating, so later mapFromCursor calls on this
     * thread can reach the database whichever query style the caller used; the value stays set
     * after the call returns.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }
}
