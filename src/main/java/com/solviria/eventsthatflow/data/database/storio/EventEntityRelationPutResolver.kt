/*
 * Writes an event together with everything it references. performPut first stores the room, map
 * item, facilitators, tracks, home sections, reservation and location through their own put
 * resolvers. For each facilitator, track and section it also puts a relation row pairing the
 * event's uniqueId with the child's id. Only after all that does the superclass write the event
 * row, which lets storeLocationData set locationDataId first. The event's uniqueId must be set,
 * and each facilitator, track and section must have a non-null id after its own put, or the !!
 * checks throw.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.content.ContentValues
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.entity.EventEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.LocationEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.MapItemEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntity
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.EventFacilitatorRelation
import com.solviria.eventsthatflow.data.entity.relation.EventHomeSectionRelation
import com.solviria.eventsthatflow.data.entity.relation.EventTrackRelation

/**
 * Home sections go through the injected resolver; all other child and relation resolvers are built
 * here and reused for every put.
 */
class EventEntityRelationPutResolver(private val homeSectionRelationPutResolver: HomeSectionRelationPutResolver) : EventEntityStorIOSQLitePutResolver() {
    // Other entity put resolvers
    private val roomItemModelEntityPutResolver = RoomItemModelEntityStorIOSQLitePutResolver()
    private val mapItemEntityPutResolver = MapItemEntityStorIOSQLitePutResolver()
    private val seminarTrackEntityPutResolver = SeminarTrackEntityStorIOSQLitePutResolver()
    /**
     * Relation resolvers take the ContentValues built by each relation class's create function,
     * not entity objects.
     */
    private val eventTrackRelationPutResolver: PutResolver<ContentValues> = EventTrackRelation.getPutResolver()
    private val facilitatorItemEntityPutResolver = FacilitatorItemEntityStorIOSQLitePutResolver()
    private val eventFacilitatorRelationPutResolver: PutResolver<ContentValues> = EventFacilitatorRelation.getPutResolver()
    private val eventSectionRelationPutResolver: PutResolver<ContentValues> = EventHomeSectionRelation.getPutResolver()
    private val reservationPutResolver = ReservationEntityPutResolver()
    private val locationPutResolver = LocationEntityStorIOSQLitePutResolver()

    /**
     * The returned PutResult comes from the event row's own put; results of the child and relation
     * puts are not returned to the caller.
     */
    override fun performPut(storIOSQLite: StorIOSQLite, event: EventEntity): PutResult {
        // If room is not null, put it into the database
        event.room?.let {
            // A null room or map item is skipped, and nothing here changes the event's _room_id or
            // _map_item_id.
            roomItemModelEntityPutResolver.performPut(storIOSQLite, it)
        }

        // If mapItem is not null, put it into the database
        event.mapItem?.let {
            mapItemEntityPutResolver.performPut(storIOSQLite, it)
        }

        // Store facilitators
        storeFacilitators(storIOSQLite, event.uniqueId!!, event.facilitators)

        //Store tracks
        storeTracks(storIOSQLite, event.uniqueId!!, event.tracks)

        // Store home page sections
        storeSections(storIOSQLite, event.uniqueId!!, event.sections)

        // A null reservation writes nothing.
        if(event.reservation != null) {
            reservationPutResolver.performPut(storIOSQLite, event.reservation!!)
        }

        // This must run before super.performPut so the id stored into locationDataId is part of
        // the event row that put writes.
        storeLocationData(event, storIOSQLite)
        // Get result of put operation
        return super.performPut(storIOSQLite, event)
    }

    /**
     * Does nothing when locationData is null, leaving locationDataId as it was.
     */
    private fun storeLocationData(event: EventEntity, storIOSQLite: StorIOSQLite) {
        event.locationData?.let {
            val result = locationPutResolver.performPut(storIOSQLite, it)
            // insertedId() is null when the put updated an existing row; the update wrote the
            // location's own id into that row, so that id is the link.
            event.locationDataId = result.insertedId() ?: it.id
        }
    }

    /**
     * For each facilitator, the facilitator row is put first and then the relation row for
     * (eventId, facilitator id); map is used only for these side effects. A null or empty list
     * writes nothing.
     */
    private fun storeFacilitators(storIOSQLite: StorIOSQLite, eventId: Long, facilitators: List<FacilitatorItemEntity>?) {
        facilitators?.let {
            it.map { facilitator ->
                facilitatorItemEntityPutResolver.performPut(storIOSQLite, facilitator)
                // Get facilitator ID
                val id = facilitator.id!!
                // Get relation content values
                val values = EventFacilitatorRelation.create(eventId, id)
                // Put relation into database
                eventFacilitatorRelationPutResolver.performPut(storIOSQLite, values)
            }
        }
    }

    /**
     * Same two-step write per track as for facilitators: the track row first, then its
     * EventTrackRelation row. A null list writes nothing.
     */
    private fun storeTracks(storIOSQLite: StorIOSQLite, eventId: Long, tracks: List<SeminarTrackEntity>?) {
        tracks?.let {
            for (track in tracks) {
                seminarTrackEntityPutResolver.performPut(storIOSQLite, track)
                // Get track ID
                val id = track.id!!
                // Get relation values
                val values = EventTrackRelation.create(eventId, id)
                // Put relation into database
                eventTrackRelationPutResolver.performPut(storIOSQLite, values)
            }
        }
    }

    /**
     * Each section is stored through the injected resolver and then linked with an
     * EventHomeSectionRelation row; section.id!! throws if the section still has no id after its
     * put.
     */
    private fun storeSections(storIOSQLite: StorIOSQLite, eventId: Long, sections: List<HomeSectionEntity>?) {
        sections?.let {
            for (section in sections) {
                homeSectionRelationPutResolver.performPut(storIOSQLite, section)
                // Value of ID of section
                val id = section.id!!
                // Create relation values
                val values = EventHomeSectionRelation.create(eventId, id)
                // Put relation into database
                eventSectionRelationPutResolver.performPut(storIOSQLite, values)
            }
        }
    }
}
