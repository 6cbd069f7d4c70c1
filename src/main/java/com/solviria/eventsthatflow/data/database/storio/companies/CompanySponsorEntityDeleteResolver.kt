/*
 * Deletes a CompanySponsorEntity and every company_group_sponsor_relation row carrying its
 * sponsorID inside one low-level transaction, so either both deletes take effect or neither does.
 */
package com.solviria.eventsthatflow.data.database.storio.companies

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntityStorIOSQLiteDeleteResolver

class CompanySponsorEntityDeleteResolver : CompanySponsorEntityStorIOSQLiteDeleteResolver() {
    override fun performDelete(storIOSQLite: StorIOSQLite, `object`: CompanySponsorEntity): DeleteResult {
        val lowLevel = storIOSQLite.lowLevel()
        // The transaction begins before the first delete so that both deletes share it.
        // setTransactionSuccessful below is reached only when both deletes return.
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

            lowLevel.setTransactionSuccessful()

            return result
        } finally {
            // This runs on success and on exceptions alike; without the successful mark, ending
            // the transaction rolls back the sponsor delete as well.
            lowLevel.endTransaction()
        }
    }
}
