/*
 * Writes a reservation-with-edit-allowed row, then upserts its optional reservation user, room,
 * user and creator with their own resolvers, returning only the parent row's put result.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelWithEditAllowedEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLitePutResolver

open class RoomReservationWithEditAllowedEntityPutResolver(
        private val roomReservationUserPutResolver: RoomReservationUserModelEntityPutResolver,
        private val roomWithReservationPutResolver: RoomWithReservationEntityPutResolver)
    : RoomReservationModelWithEditAllowedEntityStorIOSQLitePutResolver() {

    /**
     * One instance serves both user and creator, since both are UserEntity.
     */
    private val mUserPutResolver: PutResolver<UserEntity> = UserEntityStorIOSQLitePutResolver()

    /**
     * A related entity is written only when non-null; a null relation leaves any stored row as it
     * is instead of deleting it. The nested put results are discarded.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, entity: RoomReservationModelWithEditAllowedEntity): PutResult {
        val putResult = super.performPut(storIOSQLite, entity)

        entity.roomReservationUser?.let {
            // This resolver also rewrites that user's opportunity, attendee, attachment and
            // metadata relations.
            roomReservationUserPutResolver.performPut(storIOSQLite, it)
        }

        entity.room?.let {
            roomWithReservationPutResolver.performPut(storIOSQLite, it)
        }

        entity.user?.let {
            mUserPutResolver.performPut(storIOSQLite, it)
        }

        entity.creator?.let {
            mUserPutResolver.performPut(storIOSQLite, it)
        }

        return putResult
    }
}
