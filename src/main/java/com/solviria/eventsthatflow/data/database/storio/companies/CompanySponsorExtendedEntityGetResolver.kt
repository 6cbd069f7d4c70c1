/*
 * Reads CompanySponsorExtendedEntity rows through the generated resolver and runs two more
 * blocking queries per row, both keyed by its sponsorID. One reads company_group_sponsor_relation
 * to fill groupsIds, and one joins users to fill assigmentUsers. If either query returns null, the
 * field gets an empty list instead of an exception.
 */
package com.solviria.eventsthatflow.data.database.storio.companies

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntity
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity

class CompanySponsorExtendedEntityGetResolver(
        private val companyGroupSponsorRelationEntityGetResolver: CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver = CompanyGroupSponsorRelationEntityStorIOSQLiteGetResolver()
) : CompanySponsorExtendedEntityStorIOSQLiteGetResolver() {
    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): CompanySponsorExtendedEntity {
        val companySponsorExtendedEntity = super.mapFromCursor(storIOSQLite, cursor)

        // Null group ids are filtered out, so relation rows with group ids 2, null and 5 leave
        // groupsIds as [2, 5].
        val groupsIds = storIOSQLite
                .get()
                .listOfObjects(CompanyGroupSponsorRelationEntity::class.java)
                .withQuery(Query.builder()
                        .table("company_group_sponsor_relation")
                        .where("company_group_sponsor_relation_sponsor_id = ?")
                        .whereArgs(companySponsorExtendedEntity.sponsorID)
                        .build())
                .withGetResolver(companyGroupSponsorRelationEntityGetResolver)
                .prepare()
                .executeAsBlocking()
                ?.map { it.groupId }
                ?.filterNotNull()
                ?: emptyList()

        companySponsorExtendedEntity.groupsIds = groupsIds

        // The sponsor filter sits in the ON clause of an inner join, so only users with a relation
        // row for this sponsor are returned; the single placeholder is bound to sponsorID below.
        val rawQuery = "SELECT * FROM users JOIN company_sponsor_to_user_relation ON user_userId = user_id AND company_sponsor_id = ?"

        // No get resolver is passed, so UserEntity rows are mapped by whichever type mapping is
        // registered for UserEntity on this StorIOSQLite.
        val assigmentUsers = storIOSQLite
                .get()
                .listOfObjects(UserEntity::class.java)
                .withQuery(RawQuery.builder()
                        .query(rawQuery)
                        .args(companySponsorExtendedEntity.sponsorID)
                        .build())
                .prepare()
                .executeAsBlocking() ?: emptyList()

        companySponsorExtendedEntity.assigmentUsers = assigmentUsers

        return companySponsorExtendedEntity
    }
}
