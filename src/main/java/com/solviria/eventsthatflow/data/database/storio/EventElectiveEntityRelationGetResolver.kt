/*
 * Loads an EventElectiveEntity from a cursor row, then fills in its linked objects with further
 * blocking queries on the same StorIOSQLite. The room and map item are found by foreign key, and
 * the tracks, facilitators and home sections are found through their event relation tables. The
 * base columns come from the generated resolver this class extends. Each related type is mapped by
 * its own generated resolver held in a field, except sections, which use the injected
 * HomeSectionRelationGetResolver. Each mapped row can cost up to five extra queries, all run
 * synchronously on the calling thread.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntity
import com.solviria.eventsthatflow.data.entity.FacilitatorItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.HomeSectionEntity
import com.solviria.eventsthatflow.data.entity.MapItemEntity
import com.solviria.eventsthatflow.data.entity.MapItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntity
import com.solviria.eventsthatflow.data.entity.RoomItemModelEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntity
import com.solviria.eventsthatflow.data.entity.SeminarTrackEntityStorIOSQLiteGetResolver

class EventElectiveEntityRelationGetResolver(
    private val homeSectionRelationGetResolver: HomeSectionRelationGetResolver
): EventElectiveEntityStorIOSQLiteGetResolver() {
    /**
     * One instance of each generated resolver is created along with this resolver and reused for
     * every row it maps.
     */
    private val mapItemEntityGetResolver = MapItemEntityStorIOSQLiteGetResolver()
    private val roomEntityGetResolver = RoomItemModelEntityStorIOSQLiteGetResolver()
    private val seminarTrackEntityGetResolver = SeminarTrackEntityStorIOSQLiteGetResolver()
    private val facilitatorItemEntityGetResolver = FacilitatorItemEntityStorIOSQLiteGetResolver()

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): EventElectiveEntity {
        // The generated mapping fills the base columns first, including the foreign keys and
        // uniqueId that the lookups below read.
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // When the room id is null, room is left untouched and no query is made.
        if (entity._room_id != null) {
            entity.room = getRoom(storIOSQLite, entity._room_id)
        }

        if (entity._map_item_id != null) {
            // The !! only passes the value just checked to getMapItem, whose parameter is
            // non-null.
            entity.mapItem = getMapItem(storIOSQLite, entity._map_item_id!!)
        }

        // Tracks, facilitators and sections are always assigned. Each helper returns an empty list
        // without querying when uniqueId is null.
        entity.tracks = getTracks(storIOSQLite, entity.uniqueId)

        entity.facilitators = getFacilitators(storIOSQLite, entity.uniqueId)

        entity.sections = getSections(storIOSQLite, entity.uniqueId)
        return entity
    }

    /**
     * Looks up the rooms row whose room_room_id equals the given id. The result is null when no
     * row matches, so room can be null even when _room_id is set.
     */
    private fun getRoom(storIOSQLite: StorIOSQLite, roomId: Long?): RoomItemModelEntity? {
        return storIOSQLite.get()
            .`object`(RoomItemModelEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("rooms")
                    .where("room_room_id = ?")
                    .whereArgs(roomId)
                    .build()
            )
            .withGetResolver(roomEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * Looks up the map_items row whose map_item_map_id equals the id, returning null when none
     * matches.
     */
    private fun getMapItem(storIOSQLite: StorIOSQLite, id: Long): MapItemEntity? {
        return storIOSQLite.get()
            .`object`(MapItemEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("map_items")
                    .where("map_item_map_id = ?")
                    .whereArgs(id)
                    .build()
            )
            .withGetResolver(mapItemEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    private fun getFacilitators(
        storIOSQLite: StorIOSQLite,
        eventId: Long?
    ): List<FacilitatorItemEntity> {
        if (eventId == null) return listOf()
        // The event id sits in the ON clause of an inner join, so it filters like a WHERE. Only
        // facilitators with a relation row for this event come back, and a facilitator linked
        // twice appears twice. Example: relation rows (event 7, facilitator 1) and (event 7,
        // facilitator 2) with eventId 7 return facilitators 1 and 2.
        return storIOSQLite.get()
            .listOfObjects(FacilitatorItemEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(
                        "SELECT facilitator_items.* " +
                                "FROM facilitator_items " +
                                "JOIN event_facilitator_relations " +
                                "ON facilitator_item_facilitator_id = event_facilitator_relation_facilitator_id " +
                                "AND event_facilitator_relation_event_id = ?"
                    )
                    .args(eventId)
                    .build()
            )
            .withGetResolver(facilitatorItemEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    private fun getTracks(
        storIOSQLite: StorIOSQLite,
        eventId: Long?
    ): List<SeminarTrackEntity> {
        if (eventId == null) return listOf()
        // This query has the same join shape as getFacilitators, going through
        // event_track_relations and matching on the seminar track id.
        return storIOSQLite.get()
            .listOfObjects(SeminarTrackEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(
                        "SELECT seminar_tracks.* " +
                                "FROM seminar_tracks " +
                                "JOIN event_track_relations " +
                                "ON seminar_track_seminar_track_id = event_track_relation_track_id " +
                                "AND event_track_relation_event_id = ?"
                    )
                    .args(eventId)
                    .build()
            )
            .withGetResolver(seminarTrackEntityGetResolver)
            .prepare()
            .executeAsBlocking()
    }

    private fun getSections(
        storIOSQLite: StorIOSQLite,
        eventId: Long?
    ): List<HomeSectionEntity> {
        if (eventId == null) return listOf()

        // Rows are mapped by the injected resolver, so whatever it adds to a HomeSectionEntity
        // also applies to sections loaded here.
        return storIOSQLite.get()
            .listOfObjects(HomeSectionEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(
                        "SELECT home_sections.* " +
                                "FROM home_sections " +
                                "JOIN event_home_section_relations " +
                                "ON home_section_id = event_home_section_relation_section_id " +
                                "AND event_home_section_relation_event_id = ?"
                    )
                    .args(eventId)
                    .build()
            )
            .withGetResolver(homeSectionRelationGetResolver)
            .prepare()
            .executeAsBlocking()
    }
}
