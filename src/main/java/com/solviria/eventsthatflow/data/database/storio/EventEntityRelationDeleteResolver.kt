/*
 * Deletes an EventEntity row together with every row linking it in the track, facilitator and home
 * section relation tables, all in one transaction. The linked tracks, facilitators and sections
 * themselves are not deleted. The returned DeleteResult describes only the event row.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.EventEntity
import com.solviria.eventsthatflow.data.entity.EventEntityStorIOSQLiteDeleteResolver

class EventEntityRelationDeleteResolver : EventEntityStorIOSQLiteDeleteResolver() {

    override fun performDelete(storIOSQLite: StorIOSQLite, `object`: EventEntity): DeleteResult {
        val lowLevel = storIOSQLite.lowLevel()

        // The transaction starts before any delete. If one of the four deletes throws,
        // endTransaction runs without setTransactionSuccessful, so none of the deletes is kept.
        lowLevel.beginTransaction()

        try {
            val deleteResult = super.performDelete(storIOSQLite, `object`)

            storIOSQLite.delete()
                .byQuery(
                    DeleteQuery.builder()
                        .table("event_track_relations")
                        .where("event_track_relation_event_id = ?")
                        .whereArgs(`object`.uniqueId)
                        .build()
                )
                .prepare()
                .executeAsBlocking()


            storIOSQLite.delete()
                .byQuery(
                    DeleteQuery.builder()
                        .table("event_facilitator_relations")
                        .where("event_facilitator_relation_event_id = ?")
                        .whereArgs(`object`.uniqueId)
                        .build()
                )
                .prepare()
                .executeAsBlocking()

            storIOSQLite.delete()
                .byQuery(
                    DeleteQuery.builder()
                        .table("event_home_section_relations")
                        .where("event_home_section_relation_event_id = ?")
                        .whereArgs(`object`.uniqueId)
                        .build()
                ).prepare()
                .executeAsBlocking()

            // This line is reached only after all four deletes finish without throwing.
            lowLevel.setTransactionSuccessful()

            return deleteResult
        } finally {
            // Runs on both success and exception, so the transaction is never left open.
            lowLevel.endTransaction()
        }
    }
}
