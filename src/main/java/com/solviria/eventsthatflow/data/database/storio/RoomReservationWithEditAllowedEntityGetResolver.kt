/*
 * Reads reservation-with-edit-allowed rows and fills in the related reservation user, room, user
 * and creator through further blocking queries. Both performGet overloads store the StorIOSQLite
 * in a thread-local before the base query runs. mapFromCursor, called for each row afterwards on
 * the same thread, reads it back for the nested lookups. mapFromCursor therefore depends on an
 * earlier performGet on that thread.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLiteGetResolver

class RoomReservationWithEditAllowedEntityGetResolver(
        private val roomReservationUserModelEntityGetResolver: RoomReservationUserModelEntityGetResolver,
        private val roomWithReservationGetResolver: RoomWithReservationEntityGetResolver)
    : RoomReservationModelWithEditAllowedEntityStorIOSQLiteGetResolver() {

    // StorIOSQLite of the running get, used by mapFromCursor to load related entities
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    /**
     * Shared by the user and creator lookups, which both read the users table.
     */
    private val userEntityGetResolver: GetResolver<UserEntity> = UserEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): RoomReservationModelWithEditAllowedEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // Four nested queries per row. Each getter returns null for a null id; otherwise it
        // returns the matching object, or null when no row matches.
        entity.roomReservationUser = getRoomReservationUser(entity._roomReservationUserId)
        entity.room = getRoomWithReservation(entity._roomId)
        entity.user = getUser(entity._userId)
        entity.creator = getUser(entity._creatorId)

        return entity
    }

    /**
     * Returns null only when the id is null and a StorIOSQLite is stored. In every other case the
     * stored value is dereferenced with !!, so a call on a thread where performGet has not run
     * throws. For id 5 it runs a single-object query on room_reservation_users with 5 as the where
     * argument, mapped by the injected reservation user resolver.
     */
    private fun getRoomReservationUser(userId: Long?) =
            if (userId == null && storIOFromPerformGet.get() != null) null
            else storIOFromPerformGet.get()!!
                    .get().`object`(RoomReservationUserModelEntity::class.java)
                    .withQuery(Query.builder().table("room_reservation_users")
                            .where("room_reservation_user_model_room_reservation_user_id = ?")
                            .whereArgs(userId)
                            .build())
                    .withGetResolver(roomReservationUserModelEntityGetResolver)
                    .prepare().executeAsBlocking()

    /**
     * Same shape as getRoomReservationUser, reading rooms_with_reservation by room id through the
     * injected room resolver.
     */
    private fun getRoomWithReservation(roomId: Long?) =
            if (roomId == null && storIOFromPerformGet.get() != null) null
            else storIOFromPerformGet.get()!!
                    .get().`object`(RoomWithReservationModelEntity::class.java)
                    .withQuery(Query.builder().table("rooms_with_reservation")
                            .where("room_with_reservation_room_id = ?")
                            .whereArgs(roomId)
                            .build())
                    .withGetResolver(roomWithReservationGetResolver)
                    .prepare().executeAsBlocking()

    /**
     * Called for both _userId and _creatorId, querying users by user_userId.
     */
    private fun getUser(userId: Long?) =
            if (userId == null && storIOFromPerformGet.get() != null) null
            else storIOFromPerformGet.get()!!
                    .get().`object`(UserEntity::class.java)
                    .withQuery(Query.builder().table("users")
                            .where("user_userId = ?")
                            .whereArgs(userId)
                            .build())
                    .withGetResolver(userEntityGetResolver)
                    .prepare().executeAsBlocking()

    /**
     * Setting the thread-local here lets raw queries reach mapFromCursor's lookups too; the value
     * is left in place after the get ends.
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
