/*
 * Deletes a CompanySponsorExtendedEntity together with its rows in company_group_sponsor_relation
 * and company_sponsor_to_user_relation, all keyed by sponsorID, inside one low-level transaction.
 * The sponsor row goes first, then the group links, then the user links; only the sponsor delete's
 * DeleteResult is returned.
 */
package com.solviria.eventsthatflow.data.database.storio.companies

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntityStorIOSQLiteDeleteResolver

class CompanySponsorExtendedEntityDeleteResolver : CompanySponsorExtendedEntityStorIOSQLiteDeleteResolver() {
    override fun performDelete(storIOSQLite: StorIOSQLite, `object`: CompanySponsorExtendedEntity): DeleteResult {
        val lowLevel = storIOSQLite.lowLevel()
        // The transaction begins before any delete so that all three run inside it.
        lowLevel.beginTransaction()

        try {
            val result = super.performDelete(storIOSQLite, `object`)

            storIOSQLite
                    .delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_group_sponsor_relation")
                            .where("company_group_sponsor_relation_sponsor_id = ?")
                            .whereArgs(`object`.sponsorID)
                            .build())
                    .prepare()
                    .executeAsBlocking()

            storIOSQLite
                    .delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_sponsor_to_user_relation")
                            .where("company_sponsor_id = ?")
                            .whereArgs(`object`.sponsorID)
                            .build())
                    .prepare()
                    .executeAsBlocking()

            // This is marked only after all three deletes have returned. An exception in any of
            // them skips this line, and endTransaction in the finally block then rolls back every
            // delete made so far.
            lowLevel.setTransactionSuccessful()

            return result
        } finally {
            lowLevel.endTransaction()
        }
    }
}
