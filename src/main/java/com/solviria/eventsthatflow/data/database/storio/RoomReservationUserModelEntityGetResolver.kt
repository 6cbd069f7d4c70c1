/*
 * Maps room reservation users from the database and fills their related data with follow-up
 * queries: one seminar opportunity, linked opportunities, attendees, attachments, metadata and a
 * location. Each performGet override stores the StorIOSQLite it receives in a ThreadLocal. StorIO
 * then calls mapFromCursor on that same thread, where each helper reads it back to run its own
 * blocking query. On a thread where no performGet has run, the helpers skip their queries and
 * return null or an empty list. Each mapped row can cost up to six extra queries, and the four
 * list queries always run when the ThreadLocal is set.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntity
import com.solviria.eventsthatflow.data.entity.AttendeeUserEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntity
import com.solviria.eventsthatflow.data.entity.MetadataDictionaryItemModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationAttachmentModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationAttachmentModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntity
import com.solviria.eventsthatflow.data.entity.RoomReservationUserModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntity
import com.solviria.eventsthatflow.data.entity.SeminarOpportunityModelEntityStorIOSQLiteGetResolver

class RoomReservationUserModelEntityGetResolver : RoomReservationUserModelEntityStorIOSQLiteGetResolver() {

    /**
     * Resolvers for the nested lookups are built once and shared by all rows and threads; the
     * location lookup has none and relies on the type mapping registered for LocationEntity.
     */
    private val seminarOpportunityGetResolver: GetResolver<SeminarOpportunityModelEntity> = SeminarOpportunityModelEntityStorIOSQLiteGetResolver()
    private val attendeeUserGetResolver: GetResolver<AttendeeUserEntity> = AttendeeUserEntityStorIOSQLiteGetResolver()
    private val attachmentGetResolver: GetResolver<RoomReservationAttachmentModelEntity> = RoomReservationAttachmentModelEntityStorIOSQLiteGetResolver()
    private val metadataGetResolver: GetResolver<MetadataDictionaryItemModelEntity> = MetadataDictionaryItemModelEntityStorIOSQLiteGetResolver()
    // StorIOSQLite passed to performGet, reused by mapFromCursor for the nested queries
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()

    /**
     * Starts from the generated column mapping, then fills each relation field; the order of the
     * lookups doesn't matter because none reads another's result.
     */
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): RoomReservationUserModelEntity {
        return super.mapFromCursor(storIOSQLite, cursor).apply {
            // Only looked up when _seminar_opportunity_id is non-null; otherwise
            // seminarOpportunity is null.
            this.seminarOpportunity = getSeminarOpportunity(_seminar_opportunity_id)
            // The four list lookups key on this row id through their relation tables.
            val userId : Long = roomReservationUserId
            seminarOpportunities = getSeminarOpportunities(userId)
            attendees = getAttendeeUsers(userId)
            attachments = getAttachments(userId)
            metadata = getMetadata(userId)
            // A null realLocationId leaves realLocationEntity null without touching the database.
            realLocationEntity = realLocationId?.let { getRealLocation(it) }
        }
    }

    /**
     * Fetches the location whose real_location_id matches; returns null when nothing matches or
     * when no StorIOSQLite is stored for this thread.
     */
    private fun getRealLocation(realLocationId: String): LocationEntity? {
        // Checked up front so a thread without a recorded StorIOSQLite gets null rather than
        // reaching the throw below.
        if (storIOFromPerformGet.get() == null) return null
        return storIOFromPerformGet.get()?.let {
            return it.get()
                .`object`(LocationEntity::class.java)
                .withQuery(
                    Query.builder()
                        .table("locations")
                        .where("real_location_id=?")
                        .whereArgs(realLocationId)
                        .build()
                )
                .prepare()
                .executeAsBlocking()
        } ?: throw NullPointerException()
    }

    /**
     * Inner join against the relation table, so only items linked to this user come back and an
     * item linked twice appears twice; a user with no links gets an empty list.
     */
    private fun getMetadata(userId: Long): List<MetadataDictionaryItemModelEntity> {
        if (storIOFromPerformGet.get() == null) return emptyList()
        return storIOFromPerformGet.get()?.let {
            return it.get()
                .listOfObjects(MetadataDictionaryItemModelEntity::class.java)
                .withQuery(
                    RawQuery.builder()
                        .query("SELECT metadata_dictionary_item.* " +
                                "FROM metadata_dictionary_item " +
                                "JOIN room_reservation_user_metadata_relation " +
                                "ON metadata_dictionary_item_metadata_dictionary_id = room_reservation_user_metadata_relation_metadata " +
                                "AND room_reservation_user_metadata_relation_user_id = ?")
                        .args(userId)
                        .build()
                )
                .withGetResolver(metadataGetResolver)
                .prepare()
                .executeAsBlocking() ?: throw NullPointerException()
        } ?: throw NullPointerException()
    }

    /**
     * Returns null without a query when the id is null or no StorIOSQLite is stored for this
     * thread, and returns null after the query when no row matches.
     */
    private fun getSeminarOpportunity(opportunityId: Long?): SeminarOpportunityModelEntity? {
        if (opportunityId != null && storIOFromPerformGet.get() != null) {
            return storIOFromPerformGet.get()?.let {
                return it.get()
                    .`object`(SeminarOpportunityModelEntity::class.java)
                    .withQuery(
                        Query.builder()
                            .table("seminar_opportunities")
                            .where("seminar_opportunity_seminar_opportunity_id = ?")
                            .whereArgs(opportunityId)
                            .build()
                    )
                    .withGetResolver(seminarOpportunityGetResolver)
                    .prepare()
                    .executeAsBlocking()
            } ?: throw NullPointerException()
        }
        return null
    }

    /**
     * Same join pattern as getMetadata on the opportunity relation table: two relation rows for
     * user 5 pointing at opportunities 1 and 2 return both, and no rows return an empty list. The
     * parameter is nullable, but the only caller passes a non-null Long, so the !! in the args
     * never fires from this class.
     */
    private fun getSeminarOpportunities(userId: Long?): List<SeminarOpportunityModelEntity> {
        if (storIOFromPerformGet.get() == null) return emptyList()
        return storIOFromPerformGet.get()?.let {
            return it.get()
                .listOfObjects(SeminarOpportunityModelEntity::class.java)
                .withQuery(
                    RawQuery.builder()
                        .query("SELECT seminar_opportunities.* " +
                                "FROM seminar_opportunities " +
                                "JOIN room_reservation_user_opportunity_relations " +
                                "ON seminar_opportunity_seminar_opportunity_id = room_reservation_user_opportunity_relation_opportunity_id " +
                                "AND room_reservation_user_opportunity_relation_user_id = ?")
                        .args(userId!!)
                        .build()
                )
                .withGetResolver(seminarOpportunityGetResolver)
                .prepare()
                .executeAsBlocking() ?: throw NullPointerException()
        } ?: throw NullPointerException()
    }

    /**
     * Attendees are filtered by attendee_user_reservation_user_id; the LEFT JOIN adds no filter,
     * and DISTINCT keeps a user with several relation rows to a single entry.
     */
    private fun getAttendeeUsers(userId: Long?): List<AttendeeUserEntity> {
        // Without a StorIOSQLite recorded by performGet on this thread, attendees come back empty
        // and no query runs.
        if (storIOFromPerformGet.get() == null) return emptyList()
        return storIOFromPerformGet.get()?.let {
            return it.get()
                .listOfObjects(AttendeeUserEntity::class.java)
                .withQuery(
                    RawQuery.builder()
                        .query("SELECT DISTINCT attendee_users.* " +
                                "FROM attendee_users " +
                                "LEFT JOIN room_reservation_user_attendee_user_relations " +
                                "ON attendee_user_user_id = room_reservation_user_attendee_user_relation_user_id " +
                                "WHERE attendee_user_reservation_user_id = ?")
                        .args(userId!!)
                        .build()
                )
                .withGetResolver(attendeeUserGetResolver)
                .prepare()
                .executeAsBlocking() ?: throw NullPointerException()
        } ?: throw NullPointerException()
    }

    /**
     * Attachments are joined through the attachment relation table with the user filter inside the
     * ON clause; because it is an inner join, that filter still drops unlinked attachments, and no
     * DISTINCT is applied.
     */
    private fun getAttachments(userId: Long?): List<RoomReservationAttachmentModelEntity> {
        if (storIOFromPerformGet.get() == null) return emptyList()
        return storIOFromPerformGet.get()?.let {
            return it.get()
                .listOfObjects(RoomReservationAttachmentModelEntity::class.java)
                .withQuery(
                    RawQuery.builder()
                        .query("SELECT room_reservation_attachments.* " +
                                "FROM room_reservation_attachments " +
                                "JOIN room_reservation_user_attachment_relations " +
                                "ON room_reservation_attachment_id = room_reservation_user_attachment_relation_attachment_id AND room_reservation_user_attachment_relation_user_id = ?")
                        .args(userId!!)
                        .build()
                )
                .withGetResolver(attachmentGetResolver)
                .prepare()
                .executeAsBlocking() ?: throw NullPointerException()
        } ?: throw NullPointerException()
    }

    /**
     * Stores the StorIOSQLite for this thread before producing the cursor, so mapFromCursor can
     * run the nested queries; the value isn't cleared afterwards and stays set for later work on
     * the same thread.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    /**
     * Records the StorIOSQLite the same way for structured queries, so the lookups behave alike
     * whichever query type the caller used.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }
}
