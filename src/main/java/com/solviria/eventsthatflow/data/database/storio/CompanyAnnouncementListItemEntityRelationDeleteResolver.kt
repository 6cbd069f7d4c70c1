/*
 * Deletes a CompanyAnnouncementListItemEntity together with its content_links row, inside one
 * transaction on the low-level database, so both deletes are kept or neither is.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntityStorIOSQLiteDeleteResolver

class CompanyAnnouncementListItemEntityRelationDeleteResolver : CompanyAnnouncementListItemEntityStorIOSQLiteDeleteResolver() {

    override fun performDelete(storIOSQLite: StorIOSQLite, entity: CompanyAnnouncementListItemEntity): DeleteResult {

        val db = storIOSQLite.lowLevel()
        // Must be matched by endTransaction in the finally block below, even when a step throws.
        db.beginTransaction()

        try {
            val result = super.performDelete(storIOSQLite, entity)

            // Removes the linked content link together with the announcement
            storIOSQLite.delete()
                .byQuery(DeleteQuery
                    .builder()
                    .table("content_links")
                    .where("content_link_modality_entity_id = ?")
                    .whereArgs(entity.contentLinkId!!)
                    .build()
                )
                .prepare()
                .executeAsBlocking()

            // Reached only if both deletes succeeded. A null contentLinkId or a failing query
            // skips this call, so the announcement delete is rolled back too.
            db.setTransactionSuccessful()
            return result
        }
        finally {
            // Commits if the transaction was marked successful, otherwise rolls it back.
            db.endTransaction()
        }
    }
}
