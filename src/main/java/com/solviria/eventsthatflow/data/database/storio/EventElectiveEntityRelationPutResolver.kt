/*
 * Saves an EventElectiveEntity and everything linked to it. The event row goes through the
 * generated put resolver this class extends, followed by its room and map item, then its
 * facilitators, tracks and home sections. Each of these is stored as its own row plus a row in an
 * event relation table. Facilitator and track links are rebuilt by deleting the event's relation
 * rows before inserting the current list, while section links are only added. Only the event row's
 * PutResult is returned, and the results of the nested puts are dropped.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.MapItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntity
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.EventFacilitatorRelation
import com.solviria.eventsthatflow.data.entity.relation.EventHomeSectionRelation
import com.solviria.eventsthatflow.data.entity.relation.EventTrackRelation

class EventElectiveEntityRelationPutResolver(
    private val homeSectionRelationPutResolver: HomeSectionRelationPutResolver
) : EventElectiveEntityStorIOSQLitePutResolver() {

    private val roomItemModelEntityPutResolver = RoomItemModelEntityStorIOSQLitePutResolver()
    private val mapItemEntityPutResolver = MapItemEntityStorIOSQLitePutResolver()
    private val seminarTrackEntityPutResolver = SeminarTrackEntityStorIOSQLitePutResolver()
    private val eventTrackRelationPutResolver = EventTrackRelation.getPutResolver()
    private val facilitatorItemEntityPutResolver = FacilitatorItemEntityStorIOSQLitePutResolver()
    private val eventFacilitatorRelationPutResolver = EventFacilitatorRelation.getPutResolver()
    private val eventSectionRelationPutResolver = EventHomeSectionRelation.getPutResolver()

    override fun performPut(
        storIOSQLite: StorIOSQLite,
        event: EventElectiveEntity
    ): PutResult {
        // The event row is written first. uniqueId must be non-null once this returns; otherwise
        // the !! calls below throw and the remaining related rows are not written.
        val result = super.performPut(storIOSQLite, event)
        // Room and map item are stored only when present. A null one removes nothing and leaves
        // any existing row as it is.
        event.room?.let {
            roomItemModelEntityPutResolver.performPut(storIOSQLite, it)
        }
        event.mapItem?.let {
            mapItemEntityPutResolver.performPut(storIOSQLite, it)
        }
        storeFacilitators(storIOSQLite, event.uniqueId!!, event.facilitators)
        storeTracks(storIOSQLite, event.uniqueId!!, event.tracks)
        storeSections(storIOSQLite, event.uniqueId!!, event.sections)
        return result
    }

    private fun storeFacilitators(
        storIOSQLite: StorIOSQLite,
        eventId: Long,
        facilitators: List<FacilitatorItemEntity>?
    ) {
        // Deleting every link for the event first makes the stored facilitator set match the list.
        // A null or empty list therefore leaves the event with no facilitators, though the
        // facilitator rows themselves stay.
        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("event_facilitator_relations")
                    .where("event_facilitator_relation_event_id = ?")
                    .whereArgs(eventId)
                    .build()
            ).prepare()
            .executeAsBlocking()
        facilitators?.forEach {
            // Each facilitator row is put before its link, so the link refers to a stored id. The
            // id must be non-null after the put, or !! throws midway and leaves the earlier links
            // written.
            facilitatorItemEntityPutResolver.performPut(
                storIOSQLite,
                it
            )
            val eventFacilitatorRelation = EventFacilitatorRelation.create(
                eventId,
                it.id!!
            )
            eventFacilitatorRelationPutResolver.performPut(
                storIOSQLite,
                eventFacilitatorRelation
            )
        }
    }

    private fun storeTracks(
        storIOSQLite: StorIOSQLite,
        eventId: Long,
        tracks: List<SeminarTrackEntity>?
    ) {
        // Tracks follow the same delete-then-relink order as storeFacilitators, so a null or empty
        // list clears every track link for the event.
        storIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("event_track_relations")
                    .where("event_track_relation_event_id = ?")
                    .whereArgs(eventId)
                    .build()
            ).prepare()
            .executeAsBlocking()
        tracks?.forEach {
            seminarTrackEntityPutResolver.performPut(storIOSQLite, it)
            val eventTrackRelation = EventTrackRelation.create(eventId, it.id!!)
            eventTrackRelationPutResolver.performPut(storIOSQLite, eventTrackRelation)
        }
    }

    private fun storeSections(
        storIOSQLite: StorIOSQLite,
        eventId: Long,
        sections: List<HomeSectionEntity>?
    ) {
        // No delete comes before this loop, so links from earlier puts remain and a null list
        // changes nothing. Each section goes through the injected resolver and then gets a link
        // row, and its id must be non-null by then.
        sections?.forEach {
            homeSectionRelationPutResolver.performPut(storIOSQLite, it)
            val relation = EventHomeSectionRelation.create(eventId, it.id!!)
            eventSectionRelationPutResolver.performPut(storIOSQLite, relation)
        }
    }
}
