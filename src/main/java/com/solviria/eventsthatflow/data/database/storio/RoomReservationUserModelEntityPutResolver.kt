/*
 * Saves a room reservation user row and then rewrites everything linked to it: one optional
 * seminar opportunity, the lists of opportunities, attendees, attachments and metadata items, and
 * an optional location. performPut first lets the base resolver write the user row. For each list
 * it then calls a store helper that deletes all relation rows for the user id, upserts the
 * children with their own resolver, and inserts one relation row per child pairing the user id
 * with the child's id. Every write runs blocking on the caller's thread, and only the user row's
 * result is returned.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntity
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationAttachmentModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationAttachmentModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntity
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.RoomReservationUserAttachmentRelation
import com.solviria.eventsthatflow.data.entity.relation.RoomReservationUserAttendeeUserRelation
import com.solviria.eventsthatflow.data.entity.relation.RoomReservationUserMetadataRelation
import com.solviria.eventsthatflow.data.entity.relation.RoomReservationUserOpportunityRelation

class RoomReservationUserModelEntityPutResolver : RoomReservationUserModelEntityStorIOSQLitePutResolver() {

    /**
     * Used both for the single seminarOpportunity field and for the opportunity list, so both
     * paths write through the same resolver.
     */
    private val seminarOpportunityPutResolver: PutResolver<SeminarOpportunityModelEntity> = SeminarOpportunityModelEntityStorIOSQLitePutResolver()

    /**
     * The relation resolvers take raw ContentValues, each built by the matching relation's
     * create(userId, childId).
     */
    private val opportunityRelationPurResolver: PutResolver<ContentValues> = RoomReservationUserOpportunityRelation.putResolver

    private val attendeeUserPutResolver: PutResolver<AttendeeUserEntity> = AttendeeUserEntityStorIOSQLitePutResolver()

    private val attendeeUserRelationPutResolver: PutResolver<ContentValues> = RoomReservationUserAttendeeUserRelation.putResolver

    private val attachmentPutResolver: PutResolver<RoomReservationAttachmentModelEntity> = RoomReservationAttachmentModelEntityStorIOSQLitePutResolver()

    private val attachmentRelationPutResolver: PutResolver<ContentValues> = RoomReservationUserAttachmentRelation.putResolver

    private val dictionaryItemPutResolver: PutResolver<MetadataDictionaryItemModelEntity> = MetadataDictionaryItemModelEntityStorIOSQLitePutResolver()

    private val metadataDictionaryItemRelationPutResolver: PutResolver<ContentValues> = RoomReservationUserMetadataRelation.putResolver

    /**
     * Child results are discarded, and this method opens no transaction itself, so an exception in
     * a later step leaves the user row and any earlier children already written.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, entity: RoomReservationUserModelEntity): PutResult {
        val putResult = super.performPut(storIOSQLite, entity)

        entity.seminarOpportunity?.let { seminarOpportunityPutResolver.performPut(storIOSQLite, it) }

        val userId = entity.roomReservationUserId

        // filterNotNull drops null elements, so [a, null, b] stores two children and two relation
        // rows; the list it returns is never null, so the early return in each helper does not
        // fire from here.
        storeOpportunities(storIOSQLite, userId, entity.seminarOpportunities.filterNotNull())

        storeAttendeeUsers(storIOSQLite, userId, entity.attendees.filterNotNull())

        storeAttachments(storIOSQLite, userId, entity.attachments.filterNotNull())

        storeMetadata(storIOSQLite, userId, entity.metadata.filterNotNull())

        // Written through the type mapping registered for LocationEntity, with no relation row; a
        // null location is skipped.
        storeRealLocation(storIOSQLite, entity.realLocationEntity)

        return putResult
    }

    private fun storeRealLocation(storIOSQLite: StorIOSQLite, realLocationEntity: LocationEntity?) {
        if (realLocationEntity == null) return
        storIOSQLite.put().`object`(realLocationEntity).prepare().executeAsBlocking()
    }

    private fun storeMetadata(storIOSQLite: StorIOSQLite, userId: Long,
                              metadata: List<MetadataDictionaryItemModelEntity>?) {
        // Deleting first makes the stored relations match the current list: for user 7 with old
        // items {1, 2} and new items {2, 3}, rows for 1 and 2 are removed and rows for 2 and 3
        // inserted. An empty list leaves the user with no metadata relations, while the item rows
        // themselves stay.
        storIOSQLite.delete().byQuery(DeleteQuery.builder()
                .table("room_reservation_user_metadata_relation")
                .where("room_reservation_user_metadata_relation_user_id = ?")
                .whereArgs(userId)
                .build()).prepare().executeAsBlocking()

        if (metadata == null) return
        // Items are upserted before their relation rows, so each new relation points at a stored
        // item.
        storIOSQLite.put().objects(metadata)
                .withPutResolver(dictionaryItemPutResolver)
                .prepare().executeAsBlocking()

        storIOSQLite.put().contentValues(metadata.map {
            // Every item needs a metadataDictionaryItemID; a null one throws here, after the old
            // relations are gone and the items are saved.
            RoomReservationUserMetadataRelation.create(userId, it.metadataDictionaryItemID!!)
        }).withPutResolver(metadataDictionaryItemRelationPutResolver)
                .prepare().executeAsBlocking()
    }

    private fun storeOpportunities(storIOSQLite: StorIOSQLite,
                                   userId: Long,
                                   opportunities: List<SeminarOpportunityModelEntity>?) {
        // Same delete-then-insert pattern as storeMetadata, on the opportunity relation table
        // keyed by user id.
        storIOSQLite.delete().byQuery(DeleteQuery.builder()
                .table("room_reservation_user_opportunity_relations")
                .where("room_reservation_user_opportunity_relation_user_id = ?")
                .whereArgs(userId)
                .build()).prepare().executeAsBlocking()

        if (opportunities == null) return
        storIOSQLite.put().objects(opportunities)
                .withPutResolver(seminarOpportunityPutResolver)
                .prepare().executeAsBlocking()

        storIOSQLite.put().contentValues(opportunities.map {
            // A null seminarOpportunityId throws here, leaving the user with no opportunity
            // relations.
            RoomReservationUserOpportunityRelation.create(userId, it.seminarOpportunityId!!)
        }).withPutResolver(opportunityRelationPurResolver)
                .prepare().executeAsBlocking()
    }

    private fun storeAttendeeUsers(storIOSQLite: StorIOSQLite,
                                   userId: Long,
                                   attendes: List<AttendeeUserEntity>?) {
        // Same pattern for attendees; the relation's child id is the attendee's own userId, not
        // the reservation user id.
        storIOSQLite.delete().byQuery(DeleteQuery.builder()
                .table("room_reservation_user_attendee_user_relations")
                .where("room_reservation_user_attendee_user_relation_user_id = ?")
                .whereArgs(userId)
                .build()).prepare().executeAsBlocking()

        if (attendes == null) return
        storIOSQLite.put().objects(attendes)
                .withPutResolver(attendeeUserPutResolver)
                .prepare().executeAsBlocking()

        storIOSQLite.put().contentValues(attendes.map {
            RoomReservationUserAttendeeUserRelation.create(userId, it.userId!!)
        }).withPutResolver(attendeeUserRelationPutResolver)
                .prepare().executeAsBlocking()
    }

    private fun storeAttachments(storIOSQLite: StorIOSQLite,
                                 userId: Long,
                                 attachments: List<RoomReservationAttachmentModelEntity>?) {
        // Same pattern for attachments, using each attachment's id as the child id.
        storIOSQLite.delete().byQuery(DeleteQuery.builder()
                .table("room_reservation_user_attachment_relations")
                .where("room_reservation_user_attachment_relation_user_id = ?")
                .whereArgs(userId)
                .build()).prepare().executeAsBlocking()

        if (attachments == null) return
        storIOSQLite.put().objects(attachments)
                .withPutResolver(attachmentPutResolver)
                .prepare().executeAsBlocking()

        storIOSQLite.put().contentValues(attachments.map {
            RoomReservationUserAttachmentRelation
                    .create(userId, it.id!!)
        }).withPutResolver(attachmentRelationPutResolver).prepare().executeAsBlocking()
    }
}
