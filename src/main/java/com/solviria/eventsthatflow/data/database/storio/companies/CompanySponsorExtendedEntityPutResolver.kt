/*
 * Stores a sponsor together with its links: the sponsor row through the inherited put, a
 * group-relation row for each group id, the assigned user objects, and a sponsor-to-user relation
 * row for each assigned user. Every write runs blocking on the caller's thread, and the returned
 * PutResult describes only the sponsor row.
 */
package com.solviria.eventsthatflow.data.database.storio.companies

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResult
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntity
import com.solviria.eventsthatflow.data.entity.CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntityStorIOSQLitePutResolver
import com.solviria.eventsthatflow.data.entity.relation.CompanySponsorToUserRelation

class CompanySponsorExtendedEntityPutResolver(
        private val groupSponsorRelationPutResolver: CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver = CompanyGroupSponsorRelationEntityStorIOSQLitePutResolver(),
        private val userSponsorRelationPutResolver: PutResolver<ContentValues> = CompanySponsorToUserRelation.putResolver
) : CompanySponsorExtendedEntityStorIOSQLitePutResolver() {

    override fun performPut(storIOSQLite: StorIOSQLite, `object`: CompanySponsorExtendedEntity): PutResult {
        val result = super.performPut(storIOSQLite, `object`)

        val groupsRelations: MutableList<CompanyGroupSponsorRelationEntity> = arrayListOf()

        // Each group id is paired with sponsorID. For example, groupsIds [3, 7] with sponsorID 12
        // gives relations (3, 12) and (7, 12), and an empty list writes no group relations.
        `object`.groupsIds.forEach {
            groupsRelations.add(CompanyGroupSponsorRelationEntity(it, `object`.sponsorID))
        }

        groupsRelations.forEach {
            groupSponsorRelationPutResolver.performPut(storIOSQLite, it)
        }

        // The users go through whatever put resolver StorIOSQLite has registered for their type,
        // before any user relation row is written.
        storIOSQLite.put().objects(`object`.assigmentUsers).prepare().executeAsBlocking()

        for (item in `object`.assigmentUsers) {
            // sponsorID and every user's userId must be non-null here, or the !! throws a
            // NullPointerException after the earlier rows are already written.
            userSponsorRelationPutResolver.performPut(storIOSQLite, CompanySponsorToUserRelation.create(`object`.sponsorID!!, item.userId!!))
        }

        return result
    }
}
