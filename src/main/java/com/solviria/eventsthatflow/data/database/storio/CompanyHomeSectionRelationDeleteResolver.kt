/*
 * Deletes a company home section along with its rows in the two relation tables that tie it to
 * modalities and to links, all inside one SQLite transaction. If any of the three deletes throws,
 * setTransactionSuccessful is never reached, and endTransaction in the finally block rolls back
 * every delete.
 */
package com.solviria.eventsthatflow.data.database.storio

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntity
import com.solviria.eventsthatflow.data.entity.CompanyHomeSectionEntityStorIOSQLiteDeleteResolver
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionLinkRelation
import com.solviria.eventsthatflow.data.entity.relation.CompanyHomeSectionRelation

class CompanyHomeSectionRelationDeleteResolver : CompanyHomeSectionEntityStorIOSQLiteDeleteResolver() {
    override fun performDelete(storIOSQLite: StorIOSQLite, companyHomeSectionEntity: CompanyHomeSectionEntity): DeleteResult {
        val lowLevel = storIOSQLite.lowLevel()
        lowLevel.beginTransaction()
        try {
            // The section row goes first. The relation deletes match only on its id, so they do
            // not need that row to still exist.
            val result: DeleteResult = super.performDelete(storIOSQLite, companyHomeSectionEntity)
            storIOSQLite.delete()
                    .byQuery(
                            DeleteQuery.builder()
                                    .table(CompanyHomeSectionRelation.Request.TABLE_NAME)
                                    .where(CompanyHomeSectionRelation.Column.SECTION_ID + " = ?")
                                    .whereArgs(companyHomeSectionEntity.id)
                                    .build()).prepare().executeAsBlocking()

            // Only the link relation rows are removed, and the link rows themselves stay in
            // home_section_links.
            storIOSQLite.delete()
                    .byQuery(
                            DeleteQuery.builder()
                                    .table(CompanyHomeSectionLinkRelation.Request.TABLE_NAME)
                                    .where("company_home_section_link_relation_home_section_id = ?")
                                    .whereArgs(companyHomeSectionEntity.id)
                                    .build()
                    ).prepare().executeAsBlocking()

            // Marking success just before returning means the commit happens only after both
            // relation deletes finish. The returned result covers the section delete alone.
            lowLevel.setTransactionSuccessful()
            return result
        } finally {
            lowLevel.endTransaction()
        }
    }
}
