/*
 * Deletes an event elective and the rows in the track and facilitator relation tables whose event
 * id equals the elective's uniqueId.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.EventElectiveEntity
import com.solviria.eventsthatflow.data.entity.EventElectiveEntityStorIOSQLiteDeleteResolver

class EventElectiveEntityRelationDeleteResolver : EventElectiveEntityStorIOSQLiteDeleteResolver() {

    // Deletes the elective together with its track and facilitator relations in one transaction
    override fun performDelete(storIOSQLite: StorIOSQLite, `object`: EventElectiveEntity): DeleteResult {
        val lowLevel = storIOSQLite.lowLevel()
        var result: DeleteResult
        // The deletes run inside the transaction so that they either all take effect or all roll
        // back.
        lowLevel.beginTransaction()
        try {
            result = super.performDelete(storIOSQLite, `object`)

            storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                    .table("event_track_relations")
                    .where("event_track_relation_event_id = ?")
                    .whereArgs(`object`.uniqueId)
                    .build())
                .prepare()
                .executeAsBlocking()

            storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                    .table("event_facilitator_relations")
                    .where("event_facilitator_relation_event_id = ?")
                    .whereArgs(`object`.uniqueId)
                    .build())
                .prepare()
                .executeAsBlocking()


            // Reached only if all three deletes return without throwing, and without it
            // endTransaction rolls back every delete above.
            lowLevel.setTransactionSuccessful()
        } finally {
            // Runs on both success and exception, so the transaction opened above is always
            // closed.
            lowLevel.endTransaction()
        }
        // The result describes only the elective row, not the relation rows that were removed.
        return result
    }
}
