/*
 * Saves a CompanySponsorEntity through the generated resolver, then writes one
 * company_group_sponsor_relation row for each entry of its groupsIds, pairing that group id with
 * the sponsor's sponsorID.
 */
package com.solviria.eventsthatflow.data.database.storio.companies

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntity
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntityStorIOSQLitePutResolver

class CompanySponsorEntityPutResolver(
        private val groupSponsorRelationPutResolver: CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver = CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver()
) : CompanySponsorEntityStorIOSQLitePutResolver() {
    override fun performPut(storIOSQLite: StorIOSQLite, `object`: CompanySponsorEntity): PutResult {
        val putResult = super.performPut(storIOSQLite, `object`)

        // groupsIds must be non-null, or a NullPointerException is thrown after the sponsor row is
        // already written. For example, groupsIds [3, 7] gives two relation puts, (3, sponsorID)
        // and (7, sponsorID), and their results are ignored.
        `object`.groupsIds!!
                .map { CompanyGroupSponsorRelationEntity(it, `object`.sponsorID) }
                .forEach { groupSponsorRelationPutResolver.performPut(storIOSQLite, it) }

        return putResult
    }
}
