/*
 * Loads room reservations and fills in their related objects by running extra blocking queries for
 * each mapped row. Both performGet overrides store the StorIOSQLite they receive in a ThreadLocal.
 * The private lookups then read that stored instance rather than the one passed to mapFromCursor.
 * If nothing was stored on the current thread, each lookup returns an empty list or null without
 * querying. The reservation-user id keys three lookups (reservation user, user teams, creator
 * teams), while room, user and creator each follow their own id.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.RoomReservationCreatorTeamEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserTeamEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.UserEntity

class RoomReservationModelEntityGetResolver : RoomReservationModelEntityStorIOSQLiteGetResolver() {

    /**
     * Kept per thread so gets running on different threads do not overwrite each other's instance.
     * It is never cleared, so it stays set after the get finishes.
     */
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        // Set before delegating, so the instance is in place when rows from this query are mapped
        // on the same thread.
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    /**
     * Same as the RawQuery overload, so both query styles fill related objects.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }

    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): RoomReservationModelEntity {
        // The base mapping fills the plain columns, including the foreign ids read below.
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        val reservationUserId = entity._roomReservationUserID

        // A null id skips its lookups and leaves those fields as the base mapping left them. A row
        // with all four ids set costs six more queries: three by reservation-user id plus one each
        // for room, user and creator.
        if (reservationUserId != null) {
            entity.roomReservationUser = getRoomReservationUser(reservationUserId)
            entity.userTeams = getUserTeams(reservationUserId)
            entity.creatorTeams = getCreatorTeams(reservationUserId)
        }

        val roomId = entity._roomID
        if (roomId != null) {
            entity.room = getRoom(roomId)
        }

        val userId = entity._userID
        if (userId != null) {
            entity.user = getUser(userId)
        }

        val creatorId = entity._creatorID
        if (creatorId != null) {
            // The creator is also a UserEntity from the users table, found by the same lookup as
            // the user.
            entity.creator = getUser(creatorId)
        }

        return entity
    }

    private fun getCreatorTeams(roomReservationUserID: Long): List<RoomReservationCreatorTeamEntity> {

        // The elvis return exits the function with an empty list when no StorIOSQLite was stored
        // on this thread.
        return (storIOFromPerformGet.get() ?: return emptyList())
            .get()
            .listOfObjects(RoomReservationCreatorTeamEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("room_reservation_creator_team")
                    .where("room_reservation_id = ? ")
                    .whereArgs(roomReservationUserID)
                    .build()
            ).prepare()
            .executeAsBlocking()
    }

    private fun getUserTeams(roomReservationUserID: Long): List<RoomReservationUserTeamEntity> {

        return (storIOFromPerformGet.get() ?: return emptyList())
            .get()
            .listOfObjects(RoomReservationUserTeamEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("room_reservation_user_team")
                    .where("room_reservation_id = ? ")
                    .whereArgs(roomReservationUserID)
                    .build()
            ).prepare()
            .executeAsBlocking()
    }

    /**
     * Yields null either when no instance is stored or when no users row matches the id.
     */
    private fun getUser(userID: Long): UserEntity? {
        return (storIOFromPerformGet.get() ?: return null)
            .get()
            .`object`(UserEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("users")
                    .where("user_userId = ? ")
                    .whereArgs(userID)
                    .build()
            ).prepare()
            .executeAsBlocking()
    }

    /**
     * Looks up the single rooms_with_reservation row whose room id matches; null when none
     * matches.
     */
    private fun getRoom(roomID: Long): RoomWithReservationModelEntity? {
        return (storIOFromPerformGet.get() ?: return null)
            .get()
            .`object`(RoomWithReservationModelEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("rooms_with_reservation")
                    .where("room_with_reservation_room_id  = ? ")
                    .whereArgs(roomID)
                    .build()
            ).prepare()
            .executeAsBlocking()
    }

    /**
     * Same pattern, reading room_reservation_users by its reservation-user id column.
     */
    private fun getRoomReservationUser(roomReservationUserID: Long): RoomReservationUserModelEntity? {

        return (storIOFromPerformGet.get() ?: return null)
            .get()
            .`object`(RoomReservationUserModelEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("room_reservation_users")
                    .where("room_reservation_user_model_room_reservation_user_id = ? ")
                    .whereArgs(roomReservationUserID)
                    .build()
            )
            .prepare()
            .executeAsBlocking()
    }
}
