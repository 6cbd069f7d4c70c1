/*
 * Stores elective events in SQLite through StorIO. It keeps list items in
 * event_elective_item_entities and full records in events_elective. The Rx reads and
 * saveSimpleEventModel run their query only when subscribed. saveAllEvents and saveFullEventModel
 * block the calling thread. Item lookups match on event_id, and full lookups match on
 * event_elective_unique_id.
 */
package com.solviria.eventsthatflow.data.repository.datasource.eventelective

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveItemEntity

import io.reactivex.Maybe
import io.reactivex.Single

class EventElectiveLocalDataStore (private val storIOSQLite: StorIOSQLite) {
    /**
     * Returns every row of the item table with no where or order clause, so the row order is
     * whatever SQLite yields.
     */
    fun getAllEvents(): Single<List<EventElectiveItemEntity>> = storIOSQLite
        .get()
        .listOfObjects(EventElectiveItemEntity::class.java)
        .withQuery(Query.builder()
            .table("event_elective_item_entities")
            .build())
        .prepare()
        .asRxSingle()

    /**
     * Both steps block the calling thread and run in order: the delete clears event_elective_item_entities,
     * then the given items are put. An empty list leaves only the delete's effect.
     */
    fun saveAllEvents(events: List<EventElectiveItemEntity>){
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table("event_elective_item_entities")
                .build())
            .prepare()
            .executeAsBlocking()

        storIOSQLite.put()
            .objects(events)
            .prepare()
            .executeAsBlocking()
    }


    /**
     * The put result is discarded and the Single emits the same instance that was passed in, not a
     * row read back from the table.
     */
    fun saveSimpleEventModel(event: EventElectiveItemEntity): Single<EventElectiveItemEntity> = storIOSQLite.put()
        .`object`(event)
        .prepare()
        .asRxSingle()
        .map { event }

    /**
     * The Maybe completes without a value when no row has this event_id.
     */
    fun getSimpleEventById(eventId: Long): Maybe<EventElectiveItemEntity> = storIOSQLite
        .get()
        .`object`(EventElectiveItemEntity::class.java)
        .withQuery(Query.builder()
            .table("event_elective_item_entities")
            .where("event_id = ?")
            .whereArgs(eventId)
            .build()
        )
        .prepare()
        .asRxMaybe()

    /**
     * Unlike saveSimpleEventModel, this write runs at once and blocks the caller instead of
     * returning an Rx type.
     */
    fun saveFullEventModel(event: EventElectiveEntity) {
        storIOSQLite.put()
            .`object`(event)
            .prepare()
            .executeAsBlocking()
    }

    /**
     * The id is compared against event_elective_unique_id in events_elective, not against the
     * event_id column used for items.
     */
    fun getFullEventById(eventId: Long): Maybe<EventElectiveEntity> = storIOSQLite
        .get()
        .`object`(EventElectiveEntity::class.java)
        .withQuery(Query.builder()
            .table("events_elective")
            .where("event_elective_unique_id = ?")
            .whereArgs(eventId)
            .build()
        )
        .prepare()
        .asRxMaybe()

    fun getEventsWithFilter(searchQuery: String) : Single<List<EventElectiveItemEntity>> {
        val builder = StringBuilder("SELECT event_elective_item_entities.* FROM event_elective_item_entities")
        val args = mutableListOf<Any>()

        // A blank query returns all items; otherwise match the text in name or sub title
        if(!searchQuery.isBlank()) {
            builder.append(" WHERE ")
            // SQLite instr is a case-sensitive substring test, so "Art" matches "Smart Art" but
            // not "art class".
            builder.append("instr(name, ?) > 0")
            builder.append(" OR ")
            builder.append("instr(sub_title, ?) > 0")
            // The search text is added twice because the clause has two placeholders, one for name
            // and one for sub_title, bound in that order.
            args.add(searchQuery)
            args.add(searchQuery)
        }

        return storIOSQLite.get()
            .listOfObjects(EventElectiveItemEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(builder.toString())
                    .args(*args.toTypedArray())
                    .build()
            )
            .prepare()
            .asRxSingle()
    }


}
