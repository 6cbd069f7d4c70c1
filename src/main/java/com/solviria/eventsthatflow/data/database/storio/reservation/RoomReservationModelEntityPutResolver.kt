/*
 * Saves a reservation with the objects it carries. The generated resolver writes the reservation
 * row first, then each non-null related object and each team entry goes to its own resolver on the
 * same StorIOSQLite. Null objects and empty team lists add no writes.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.database.storio.RoomReservationUserModelEntityPutResolver
import com.solviria.eventsthatflow.data.database.storio.RoomWithReservationEntityPutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationCreatorTeamEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationUserTeamEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLitePutResolver

class RoomReservationModelEntityPutResolver : RoomReservationModelEntityStorIOSQLitePutResolver() {
    val roomReservationUsermodelPutResolver = RoomReservationUserModelEntityPutResolver()
    val roomModelPutResolver = RoomWithReservationEntityPutResolver()
    /**
     * Used for both the reservation's user and its creator, so both go through the same user put
     * logic.
     */
    val userModelPutResolver = UserEntityStorIOSQLitePutResolver()
    val userTeamPutResolver = RoomReservationUserTeamEntityStorIOSQLitePutResolver()
    val creatorTeamPutResolver = RoomReservationCreatorTeamEntityStorIOSQLitePutResolver()

    /**
     * Each related object gets its own put after the reservation put has run, and an exception
     * from any of them leaves this method at that point.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, entity: RoomReservationModelEntity): PutResult {
        val putResult = super.performPut(storIOSQLite, entity)

        if (entity.roomReservationUser != null) {
            roomReservationUsermodelPutResolver.performPut(storIOSQLite, entity.roomReservationUser!!)
        }

        if (entity.room != null) {
            roomModelPutResolver.performPut(storIOSQLite, entity.room!!)
        }

        if (entity.user != null){
            userModelPutResolver.performPut(storIOSQLite, entity.user!!)
        }

        if (entity.creator != null){
            userModelPutResolver.performPut(storIOSQLite, entity.creator!!)
        }


        for (userTeam in entity.userTeams){
            userTeamPutResolver.performPut(storIOSQLite, userTeam)
        }

        for (creatorTeam in entity.creatorTeams){
            creatorTeamPutResolver.performPut(storIOSQLite, creatorTeam)
        }


        // Results of the related puts are dropped, so the caller sees only whether the reservation
        // row itself was inserted or updated.
        return putResult
    }
}
