/*
 * Saves a room reservation draft and then saves everything hanging off it: its user, creator,
 * metadata items, attendees, seminar opportunities, rooms and teams. The generated base resolver
 * writes the draft row, and the override then hands each related object to its own resolver. For
 * the four list relations it also writes a join row pairing the draft id with the child's id. Only
 * the draft's own PutResult is returned; the results of the child puts are dropped.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.database.storio.RoomWithReservationEntityPutResolver
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftCreatorTeamsEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftUserTeamsEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.reservation.RoomReservationDraftToAttendeeDraftUserRelation
import com.solviria.eventsthatflow.data.entity.relation.reservation.RoomReservationDraftToMetadataDictionaryRelation
import com.solviria.eventsthatflow.data.entity.relation.reservation.RoomReservationDraftToRoomWithReservationRelation
import com.solviria.eventsthatflow.data.entity.relation.reservation.RoomReservationDraftToSeminarOpportunityRelation

class RoomReservationDraftModelEntityPutResolver :
    RoomReservationDraftModelEntityStorIOSQLitePutResolver() {

    /**
     * One resolver per related type, created once per instance and reused by every performPut
     * call.
     */
    val userEntityPutResolver = UserEntityStorIOSQLitePutResolver()
    val metadataDictionaryPutResolver = MetadataDictionaryItemModelEntityStorIOSQLitePutResolver()
    val attendeeDraftUserPutResolver = AttendeeDraftUserModelEntityPutResolver()
    val seminatOpportunityPutResolver = SeminarOpportunityModelEntityStorIOSQLitePutResolver()
    val roomWithReservationPutResolver = RoomWithReservationEntityPutResolver()
    val creatorTeamsPutResolver =
        RoomReservationDraftCreatorTeamsEntityStorIOSQLitePutResolver()

    val userTeamsPutResolver =
        RoomReservationDraftUserTeamsEntityStorIOSQLitePutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        entity: RoomReservationDraftModelEntity
    ): PutResult {

        // The draft row is written first, so it exists before any join row refers to its id.
        val result = super.performPut(storIOSQLite, entity)

        // Without a draft id no join row can be built, so none of the related objects are saved
        // either; the caller still gets the draft's result.
        if (entity.roomReservationDraftId == null) {
            return result
        }

        // User and creator go through the same user resolver; a null reference is skipped.
        entity.user?.let { user ->
            userEntityPutResolver.performPut(storIOSQLite, user)
        }

        entity.creator?.let { creator ->
            userEntityPutResolver.performPut(storIOSQLite, creator)
        }

        // Each item is saved before its join row. A null list is skipped and an empty list writes
        // nothing. An item whose metadataDictionaryItemID is null throws at the !! after the item
        // itself was already saved.
        entity.metadataDictionaryItems?.forEach { item ->
            metadataDictionaryPutResolver.performPut(storIOSQLite, item)

            RoomReservationDraftToMetadataDictionaryRelation.putResolver.performPut(
                storIOSQLite, RoomReservationDraftToMetadataDictionaryRelation.create(
                    entity.roomReservationDraftId!!, item.metadataDictionaryItemID!!
                )
            )
        }

        // Attendees are linked through their _userID; as above, a null id throws after the
        // attendee row is written.
        entity.attendees?.forEach { item ->
            attendeeDraftUserPutResolver.performPut(storIOSQLite, item)

            RoomReservationDraftToAttendeeDraftUserRelation.putResolver.performPut(
                storIOSQLite, RoomReservationDraftToAttendeeDraftUserRelation.create(
                    entity.roomReservationDraftId!!, item._userID!!
                )
            )
        }

        entity.seminarOpportunities?.forEach { item ->
            seminatOpportunityPutResolver.performPut(storIOSQLite, item)

            RoomReservationDraftToSeminarOpportunityRelation.putResolver.performPut(
                storIOSQLite, RoomReservationDraftToSeminarOpportunityRelation.create(
                    entity.roomReservationDraftId!!, item.seminarOpportunityId!!
                )
            )
        }

        // Rooms are linked through item.roomId, passed without the non-null assertion used for the
        // other ids.
        entity.rooms?.forEach { item ->

            roomWithReservationPutResolver.performPut(storIOSQLite, item)

            RoomReservationDraftToRoomWithReservationRelation.putResolver.performPut(
                storIOSQLite, RoomReservationDraftToRoomWithReservationRelation.create(
                    entity.roomReservationDraftId!!, item.roomId
                )
            )
        }

        // Team items are written on their own, with no join row.
        entity.creatorTeams?.forEach { item ->
            creatorTeamsPutResolver.performPut(storIOSQLite, item)
        }

        entity.userTeams?.forEach { item ->
            userTeamsPutResolver.performPut(storIOSQLite, item)
        }

        // Returns the draft's result even when child puts added or updated rows.
        return result
    }

}
