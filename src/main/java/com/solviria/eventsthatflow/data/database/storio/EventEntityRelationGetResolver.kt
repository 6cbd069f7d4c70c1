/*
 * Reads an event row and fills in its related objects before returning it. After the generated
 * resolver maps the plain columns, mapFromCursor runs a series of blocking StorIO queries on the
 * same StorIOSQLite instance. Room, map item, reservation and location are single-row lookups by
 * their ids. Tracks, facilitators and home sections are join queries through the event relation
 * tables. Each related type is read with its own get resolver, and because these lookups run
 * inside cursor mapping, every event row read costs up to seven more queries.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.entity.EventEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.data.entity.LocationEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.MapItemEntity
import com.solviria.eventsthatflow.data.entity.MapItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.ReservationEntity
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntity
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntity
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntityStorIOSQLiteGetResolver

/**
 * Column mapping is left to super.mapFromCursor and only relation loading is done here; the
 * section resolver is passed in, while the other resolvers are built by this class.
 */
class EventEntityRelationGetResolver(private val homeSectionRelationGetResolver: HomeSectionRelationGetResolver) : EventEntityStorIOSQLiteGetResolver() {
    /**
     * One resolver per related type, created once per instance and shared by every mapFromCursor
     * call.
     */
    private val mapItemEntityGetResolver = MapItemEntityStorIOSQLiteGetResolver()
    private val roomEntityGetResolver = RoomItemModelEntityStorIOSQLiteGetResolver()
    private val seminarTrackEntityGetResolver = SeminarTrackEntityStorIOSQLiteGetResolver()
    private val facilitatorItemEntityGetResolver = FacilitatorItemEntityStorIOSQLiteGetResolver()
    private val reservationGetResolver = ReservationEntityGetResolver()
    private val locationGetResolver = LocationEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(storIOSQLite: StorIOSQLite,
                               cursor: Cursor): EventEntity {
        // The ids read here (_room_id, _map_item_id, uniqueId, eventId, locationDataId) drive
        // every lookup below, so the column mapping has to run first.
        val entity = super.mapFromCursor(storIOSQLite, cursor)
        // If roomId not null then load the room
        if (entity._room_id != null) {
            // A room id with no matching rooms row leaves room null, because the single-object get
            // returns null when its query finds nothing.
            entity.room = getRoom(storIOSQLite, entity._room_id!!)
        }
        // If mapItemId not null then load MapItemEntity
        if (entity._map_item_id != null) {
            entity.mapItem = getMapItem(storIOSQLite, entity._map_item_id!!)
        }
        // Get tracks
        entity.tracks = getTracks(storIOSQLite, entity.uniqueId)
        // Get facilitators
        entity.facilitators = getFacilitators(storIOSQLite, entity.uniqueId)
        // Get sections
        entity.sections = getSections(storIOSQLite, entity.uniqueId)
        // Get reservation data.
        entity.reservation = getReservation(storIOSQLite, entity.eventId)
        // Get location data.
        entity.locationData = getLocationData(storIOSQLite, entity.locationDataId)

        // Every relation field is set by now; tracks, facilitators and sections are empty lists,
        // never null, when uniqueId is null or no relation rows match.
        return entity
    }

    private fun getLocationData(storIOSQLite: StorIOSQLite,
                                locationDataId: Long?): LocationEntity? {
        // The return inside let returns from getLocationData itself, so only a null id reaches the
        // final return null.
        locationDataId?.let {
            // Matches locations.location_id; for example, locationDataId 12 reads the location row
            // whose location_id is 12, or null if there is none.
            return storIOSQLite.get()
                .`object`(LocationEntity::class.java)
                .withQuery(Query.builder().table("locations")
                    .where("location_id=?")
                    .whereArgs(locationDataId)
                    .build())
                .withGetResolver(locationGetResolver)
                .prepare()
                .executeAsBlocking()
        }

        return null
    }

    /**
     * Unlike the list lookups, this query has no null guard and keys on eventId rather than
     * uniqueId, matching reservation rows by reservation_event_id.
     */
    private fun getReservation(storIOSQLite: StorIOSQLite,
                               eventId: Long?): ReservationEntity? {
        // An object get yields a single ReservationEntity, or null when no reservation row has
        // this event id.
        return storIOSQLite.get()
            .`object`(ReservationEntity::class.java)
            .withQuery(Query.builder()
                .table("reservation")
                .where("reservation_event_id=?")
                .whereArgs(eventId)
                .build())
            .withGetResolver(this.reservationGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Called only with a non-null id; rows are matched on room_room_id.
     */
    private fun getRoom(storIOSQLite: StorIOSQLite, roomId: Long): RoomItemModelEntity? {
        return storIOSQLite.get()
                .`object`(RoomItemModelEntity::class.java)
                .withQuery(Query.builder()
                        .table("rooms")
                        .where("room_room_id = ?")
                        .whereArgs(roomId)
                        .build())
                .withGetResolver(roomEntityGetResolver)
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Get MapItemEntity given a mapItemId
     */
    private fun getMapItem(storIOSQLite: StorIOSQLite, id: Long): MapItemEntity? {
        // Matches map_items on map_item_map_id and returns null when no such row exists.
        return storIOSQLite.get()
                .`object`(MapItemEntity::class.java)
                .withQuery(Query.builder()
                        .table("map_items")
                        .where("map_item_map_id = ?")
                        .whereArgs(id)
                        .build())
                .withGetResolver(mapItemEntityGetResolver)
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Get list of FacilitatorItemEntity given an eventId
     */
    private fun getFacilitators(storIOSQLite: StorIOSQLite, eventId: Long?): List<FacilitatorItemEntity> {
        // A null uniqueId returns an empty list without a query. Otherwise the join keeps
        // facilitator rows whose id appears in a relation row for this event, so a duplicated
        // relation row returns that facilitator twice.
        if (eventId == null) {
            return listOf()
        }
        // Build the join query to get a list of facilitators for an event
        return storIOSQLite.get()
            .listOfObjects(FacilitatorItemEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query("SELECT facilitator_items.* FROM facilitator_items JOIN event_facilitator_relations ON facilitator_item_facilitator_id = event_facilitator_relation_facilitator_id AND event_facilitator_relation_event_id = ?")
                    .args(eventId)
                    .build()
            )
            .withGetResolver(this.facilitatorItemEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Returns a list of SeminarTrackEntity given an eventId
     */
    private fun getTracks(storIOSQLite: StorIOSQLite, eventId: Long?): List<SeminarTrackEntity> {
        // Same empty-list rule as facilitators. The event id filter sits in the ON clause, which
        // for this inner join has the same effect as a WHERE.
        if (eventId == null) {
            return listOf()
        }
        // Build the join query to get a list of tracks for an event
        return storIOSQLite.get()
                .listOfObjects(SeminarTrackEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query("SELECT seminar_tracks.* FROM seminar_tracks JOIN event_track_relations ON seminar_track_seminar_track_id = event_track_relation_track_id AND event_track_relation_event_id = ?")
                                .args(eventId)
                                .build()
                )
                .withGetResolver(this.seminarTrackEntityGetResolver)
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Returns a list of HomeSectionEntity given an eventId
     */
    private fun getSections(storIOSQLite: StorIOSQLite, eventId: Long?): List<HomeSectionEntity> {
        // Sections are mapped by the injected homeSectionRelationGetResolver, so its mapFromCursor
        // runs once for each section row the join finds.
        if (eventId == null) {
            // A null uniqueId gives an empty list without touching the database.
            return listOf()
        }
        // Build the join query to get a list of home sections for an event
        return storIOSQLite.get()
                .listOfObjects(HomeSectionEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query("SELECT home_sections.* FROM home_sections"
                                                + " JOIN event_home_section_relations"
                                                + " ON home_section_id = event_home_section_relation_section_id"
                                                + " AND event_home_section_relation_event_id = ?")
                                .args(eventId)
                                .build()
                )
                .withGetResolver(homeSectionRelationGetResolver)
                .prepare()
                .executeAsBlocking()
    }
}
