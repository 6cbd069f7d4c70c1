/*
 * Reads CompanySponsorEntity rows through the generated resolver. For each row it queries
 * company_group_sponsor_relation for entries with that sponsorID to fill groupsIds. The relation
 * rows are mapped with a get resolver passed to the constructor, which defaults to the generated
 * one.
 */
package com.solviria.eventsthatflow.data.database.storio.companies

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntity
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntityStorIOSQLiteGetResolver

class CompanySponsorEntityGetResolver(
        private val companyGroupSponsorRelationEntityGetResolver: CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver = CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver()
) : CompanySponsorEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): CompanySponsorEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)

        // One extra blocking query runs for each mapped sponsor, so reading N sponsors issues N
        // relation queries; a null list result throws a NullPointerException here.
        val groupsIds = storIOSQLite
                .get()
                .listOfObjects(CompanyGroupSponsorRelationEntity::class.java)
                .withQuery(Query.builder()
                        .table("company_group_sponsor_relation")
                        .where("company_group_sponsor_relation_sponsor_id = ?")
                        .whereArgs(entity.sponsorID)
                        .build())
                .withGetResolver(companyGroupSponsorRelationEntityGetResolver)
                .prepare()
                .executeAsBlocking()!!
                .map { it.groupId }
                .filterNotNull()

        // Relation rows whose groupId is null are dropped, so two rows with group ids 4 and null
        // give groupsIds of [4].
        entity.groupsIds = groupsIds

        return entity
    }
}
