/*
 * Builds a full room reservation draft from one cursor row by attaching its user and creator plus
 * six lists, each loaded by its own blocking query. The performGet overrides store the
 * StorIOSQLite in a per-thread slot before the base query runs. Every helper reads that slot and
 * returns null or an empty list when it is unset. Four lists are matched through a relation table
 * by the generic subquery in getRelatedListItems, and the two team lists are matched directly by
 * draft id.
 */
package com.solviria.eventsthatflow.data.database.storio.reservation

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.AttendeeDraftUserModelEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftCreatorTeamsEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationDraftUserTeamsEntity
import com.solviria.eventsthatflow.data.entity.RoomWithReservationModelEntity
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntity
import com.solviria.eventsthatflow.data.entity.UserEntity

class RoomReservationDraftModelEntityGetResolver : RoomReservationDraftModelEntityStorIOSQLiteGetResolver() {

    // StorIOSQLite of the running performGet, used to load related entities
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    /**
     * Both overloads record the StorIOSQLite before delegating, so mapping works with either query
     * form; the slot is not cleared afterwards and keeps its value until the next get on this
     * thread overwrites it.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }

    override fun mapFromCursor(
        storIOSQLite: StorIOSQLite,
        cursor: Cursor
    ): RoomReservationDraftModelEntity {
        // Each mapped row costs up to eight extra queries: two user lookups, four relation lists
        // and two team lists.
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // A null _userID or _creatorID leaves that field unchanged, while an id with no matching
        // users row sets the field to null.
        entity._userID?.let {
            entity.user = getUser(it)
        }
        entity._creatorID?.let {
            entity.creator = getUser(it)
        }
        // The !! throws for a row whose roomReservationDraftId is null. The arguments give the
        // sub-entity table and its id column, then the relation table with its sub-entity id
        // column and its draft id column, and they are used exactly as spelled, so they must match
        // the schema.
        entity.metadataDictionaryItems = getRelatedListItems<MetadataDictionaryItemModelEntity>(
            entity.roomReservationDraftId!!,
            "metadata_dictionary_item",
            "metadata_dictionary_item_metadata_dictionary_id",
            "room_reservation_draft_to_metadata_dictionary_relation",
            "metadate_dictionary_id",
            "room_reservation_draft_id"
        )
        // Attendees are matched by attendee_draft_users_user_id against the attendee_draft_user_id
        // values that the relation table lists for this draft.
        entity.attendees = getRelatedListItems<AttendeeDraftUserModelEntity>(
            entity.roomReservationDraftId!!,
            "attendee_draft_users",
            "attendee_draft_users_user_id",
            "room_reservation_draft_to_attendee_draft_user_relation",
            "attendee_draft_user_id",
            "room_reservation_draft_id"
        )
        entity.seminarOpportunities = getRelatedListItems<SeminarOpportunityModelEntity>(
            entity.roomReservationDraftId!!,
            "seminar_opportunities",
            "seminar_opportunity_seminar_opportunity_id",
            "room_reservation_draft_to_seminar_opportunity_relation",
            "seminar_opportunity_id",
            "room_reservation_draft_id"
        )
        entity.rooms = getRelatedListItems<RoomWithReservationModelEntity>(
            entity.roomReservationDraftId!!,
            "rooms_with_reservation",
            "room_with_reservation_room_id",
            "room_reservation_draft_to_room_with_reservation_relation",
            "room_with_reservation_id",
            "room_reservation_draft_id"
        )
        // Team rows are read by draft id straight from their own tables, with no relation table in
        // between.
        entity.creatorTeams = getCreatorTeams(entity.roomReservationDraftId!!)
        entity.userTeams = getUserTeams(entity.roomReservationDraftId!!)

        return entity
    }

    /**
     * When no rows match, the result is an empty list, and an unset thread slot also gives an
     * empty list, so the caller cannot tell the two cases apart.
     */
    private fun getUserTeams(roomReservationDraftId: Long): List<RoomReservationDraftUserTeamsEntity> {
        if (storIOFromPerformGet.get() == null)
            return emptyList()

        return storIOFromPerformGet
            .get()
            ?.get()
            ?.listOfObjects(RoomReservationDraftUserTeamsEntity::class.java)
            ?.withQuery(
                Query.builder()
                    .table("room_reservation_draft_user_teams_contract")
                    .where("room_reservation_draft_id = ?")
                    .whereArgs(roomReservationDraftId)
                    .build()
            )
            ?.prepare()
            ?.executeAsBlocking()!!
    }

    /**
     * Works like getUserTeams but reads room_reservation_draft_creator_teams.
     */
    private fun getCreatorTeams(roomReservationDraftId: Long): List<RoomReservationDraftCreatorTeamsEntity> {
        if (storIOFromPerformGet.get() == null)
            return emptyList()

        return storIOFromPerformGet
            .get()
            ?.get()
            ?.listOfObjects(RoomReservationDraftCreatorTeamsEntity::class.java)
            ?.withQuery(
                Query.builder()
                    .table("room_reservation_draft_creator_teams")
                    .where("room_reservation_draft_id = ?")
                    .whereArgs(roomReservationDraftId)
                    .build()
            )
            ?.prepare()
            ?.executeAsBlocking()!!
    }

    /**
     * Returns null both when the slot is unset and when no users row has user_userId equal to
     * _userID, so a missing user never throws here, unlike in the gallery photo resolver.
     */
    private fun getUser(_userID: Long): UserEntity? {
        if (storIOFromPerformGet.get() == null)
            return null

        return storIOFromPerformGet
            .get()
            ?.get()
            ?.`object`(UserEntity::class.java)
            ?.withQuery(
                Query.builder()
                    .table("users")
                    .where("user_userId = ?")
                    .whereArgs(_userID)
                    .build()
            )
            ?.prepare()
            ?.executeAsBlocking()
    }

    /**
     * It is inline with a reified T so that T::class.java can pick the entity class for
     * listOfObjects. For rooms, the where clause becomes room_with_reservation_room_id in ( SELECT
     * room_with_reservation_id FROM room_reservation_draft_to_room_with_reservation_relation WHERE
     * room_reservation_draft_id = ? ), with the draft id bound to the placeholder.
     */
    private inline fun <reified T : Any> getRelatedListItems(
        roomReservationDraftId: Long,
        subEntityTableName: String,
        subEntityTableIDFieldName: String,
        relationTableName: String,
        relationTableSubEntityIDFieldName: String,
        relationTableMainEntityIDFieldName: String,
    ): List<T> {
        // Returns an empty list when the slot is unset, the same result as a draft that has no
        // relation rows.
        if (storIOFromPerformGet.get() == null)
            return emptyList()

        return storIOFromPerformGet
            .get()
            ?.get()
            ?.listOfObjects(T::class.java)
            ?.withQuery(
                Query.builder()
                    .table(subEntityTableName)
                    .where(
                        "$subEntityTableIDFieldName in " +
                                "( SELECT $relationTableSubEntityIDFieldName FROM $relationTableName WHERE $relationTableMainEntityIDFieldName = ? )"
                    )
                    .whereArgs(
                        roomReservationDraftId
                    )
                    .build()
            )
            ?.prepare()
            ?.executeAsBlocking()!!
    }
}
