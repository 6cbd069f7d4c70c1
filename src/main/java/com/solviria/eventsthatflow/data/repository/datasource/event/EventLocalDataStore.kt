/*
 * Reads and writes event rows in the local "events" table through StorIO. Reads return Rx Single,
 * Maybe or Observable, while delete and the reservation update run blocking on the caller's
 * thread. getEventsWithFilter builds raw SQL by joining the facilitator and track relation tables.
 * It then ORs the requested ids together.
 */
package com.solviria.eventsthatflow.data.repository.datasource.event

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.EventEntity

import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class EventLocalDataStore(private val mStorIOSQLite: StorIOSQLite) {

    fun getEvents() : Single<List<EventEntity>> {
        return mStorIOSQLite.get()
            .listOfObjects(EventEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("events")
                    .build()
            )
            .prepare()
            .asRxSingle()
    }
    
    /**
     * Matches on event_unique_id and completes empty when no row is found.
     */
    fun getEvent(eventId: Long) : Maybe<EventEntity> {
        return mStorIOSQLite
            .get()
            .`object`(EventEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("events")
                    .where("event_unique_id = ?")
                    .whereArgs(eventId)
                    .build()
            )
            .prepare()
            .asRxMaybe()
    }

    /**
     * Emits the entity that was passed in, not the put result, once the write finishes.
     */
    fun saveEventAndReturn(eventEntity: EventEntity) : Single<EventEntity> {
        return mStorIOSQLite
            .put()
            .`object`(eventEntity)
            .prepare()
            .asRxSingle()
            .flatMap { Single.just(eventEntity) }
    }

    /**
     * Matches on event_event_id, not event_unique_id.
     */
    fun deleteEvent(eventId: Long ) {
        mStorIOSQLite.delete()
            .byQuery(
                DeleteQuery.builder()
                    .table("events")
                    .where("event_event_id = ? ")
                    .whereArgs(eventId)
                    .build()
            )
            .prepare()
            .executeAsBlocking()
    }

    /**
     * For example, facilitatorIds [1, 2] and empty trackIds give "SELECT events.* FROM events LEFT
     * JOIN event_facilitator_relations ON … WHERE event_facilitator_relation_facilitator_id = 1 OR
     * event_facilitator_relation_facilitator_id = 2 GROUP BY event_unique_id". When both lists are
     * empty there is no join and no WHERE, so every event is returned.
     */
    fun getEventsWithFilter(facilitatorIds : List<Long>, trackIds: List<Long> ) : Observable<List<EventEntity>> {
        val str = StringBuilder("SELECT events.* FROM events")

        if ( facilitatorIds.isNotEmpty() || trackIds.isNotEmpty() ) {

            if ( facilitatorIds.isNotEmpty() ) {
                str.append(" LEFT JOIN event_facilitator_relations ON event_unique_id = " +
                        "event_facilitator_relation_event_id")
            }

            if ( trackIds.isNotEmpty() ) {
                str.append(" LEFT JOIN event_track_relations ON event_unique_id = " +
                        "event_track_relation_event_id")
            }

            str.append(" WHERE")

            // Emits synchronously, so the conditions are appended before GROUP BY
            Observable.concat(
                Observable.fromIterable(facilitatorIds).map {
                    return@map "event_facilitator_relation_facilitator_id = $it"
                },
                Observable.fromIterable(trackIds).map {
                    return@map "event_track_relation_track_id = $it"
                }
            ).toList().subscribe {
                // Joining every condition with OR keeps an event that matches any one facilitator
                // or any one track, not one that must match all of them.
                for (i in it.indices) {
                    str.append(" ${it[i]}")
                    if ( i != it.size - 1 ) {
                        str.append(" OR")
                    }
                }
            }

            // A join can repeat an event once for each matching relation row, and grouping by
            // event_unique_id reduces that back to one row per event.
            str.append(" GROUP BY event_unique_id")
        }

        return  mStorIOSQLite.get()
            .listOfObjects(EventEntity::class.java)
            .withQuery(
                RawQuery.builder()
                    .query(str.toString())
                    .build()
            )
            .prepare()
            .asRxFlowable(BackpressureStrategy.BUFFER)
            .toObservable()
    }

    /**
     * Looks up the row by event_event_id, sets attendeeStatus and writes the whole entity back. If
     * no row matches, nothing is written.
     */
    fun updateReservationStatus(status: String, eventId: Long) {

        val entity = mStorIOSQLite
            .get()
            .`object`(EventEntity::class.java)
            .withQuery(
                Query.builder()
                    .table("events")
                    .where("event_event_id=?")
                    .whereArgs(eventId)
                    .build()
            )
            .prepare()
            .executeAsBlocking()

        entity?.let {
            with(it) {
                attendeeStatus = status
            }

            mStorIOSQLite
                .put()
                .`object`(it)
                .prepare()
                .executeAsBlocking()
        }
    }
}
