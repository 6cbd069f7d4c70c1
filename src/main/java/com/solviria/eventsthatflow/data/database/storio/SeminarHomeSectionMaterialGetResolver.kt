/*
 * Reads a seminar home-section material item through the generated resolver, then attaches its
 * event short info and seminar modality, each loaded as a single object by the foreign id stored
 * on the item. performGet keeps the StorIOSQLite instance in a thread-local so that mapFromCursor
 * can run these lookups on the same thread. The caller supplies the modality resolver, while the
 * event lookup uses the generated resolver.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.get.GetResolver
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.EventShortInfoEntity
import com.solviria.eventsthatflow.data.entity.EventShortInfoEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntity
import com.solviria.eventsthatflow.data.entity.SeminarHomeSectionMaterialItemEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity

class SeminarHomeSectionMaterialGetResolver(private val seminarModalityEntityGetResolver: SeminarModalityEntityGetResolver) : SeminarHomeSectionMaterialItemEntityStorIOSQLiteGetResolver() {
    // StorIO instance captured in performGet so mapFromCursor can load the related rows
    private val storIOFromPerformGet = ThreadLocal<StorIOSQLite>()
    private val eventShortInfoEntityGetResolver: GetResolver<EventShortInfoEntity> = EventShortInfoEntityStorIOSQLiteGetResolver()
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): SeminarHomeSectionMaterialItemEntity {
        val data = super.mapFromCursor(storIOSQLite, cursor)
        // Each item costs up to two extra blocking queries, one per non-null foreign id; for
        // example, an item with both ids set runs two, and one with neither runs none.
        data.eventShortInfo = getEventShortInfo(data._eventShortInfoId)
        data.seminarModalityInfo = getSeminarModality(data._seminarModalityInfoId)
        return data
    }

    private fun getSeminarModality(_seminarModalityInfoId: Long?): SeminarModalityEntity? {
        // The lookup is skipped and null returned when the item has no modality id or no instance
        // was recorded on this thread; a non-null id with no matching row also yields null from
        // the object query.
        return if(_seminarModalityInfoId != null && storIOFromPerformGet.get() != null) {
            val storio = storIOFromPerformGet.get()!!
            storio.get()
                .`object`(SeminarModalityEntity::class.java)
                .withQuery(
                    Query.builder()
                    .table("seminar_modalities")
                    .where("seminar_modality_id = ?")
                    .whereArgs(_seminarModalityInfoId)
                    .build()
                )
                .withGetResolver(seminarModalityEntityGetResolver)
                .prepare()
                .executeAsBlocking()
        } else {
            null
        }
    }

    private fun getEventShortInfo(_eventShortInfoId: Long?): EventShortInfoEntity? {
        return if(_eventShortInfoId != null && storIOFromPerformGet.get() != null) {
            val storio = storIOFromPerformGet.get()!!
            storio.get()
                .`object`(EventShortInfoEntity::class.java)
                .withQuery(Query.builder()
                .table("events_short_info")
                .where("event_short_info_id = ?")
                .whereArgs(_eventShortInfoId)
                .build())
                .withGetResolver(eventShortInfoEntityGetResolver)
                .prepare()
                .executeAsBlocking()
        } else {
            null
        }
    }

    /**
     * Both overloads must set the thread-local, since either one can start the read that comes
     * before mapping.
     */
    override fun performGet(storIOSQLite: StorIOSQLite, rawQuery: RawQuery): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, rawQuery)
    }

    override fun performGet(storIOSQLite: StorIOSQLite, query: Query): Cursor {
        storIOFromPerformGet.set(storIOSQLite)
        return super.performGet(storIOSQLite, query)
    }
}
