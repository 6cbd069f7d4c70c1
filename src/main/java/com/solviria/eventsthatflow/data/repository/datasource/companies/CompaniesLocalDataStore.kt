/*
 * Reads and writes company sponsors, company groups and their relation tables in a StorIO SQLite
 * database, returning reads as RxJava Single or Observable streams. The combined getter zips two
 * independent table reads into one CompanySponsorsWithGroupsEntity, so it fails if either read
 * fails. Bulk save and bulk delete run blocking writes inside one low-level transaction opened on
 * the calling thread. Single-sponsor save and delete are lazy Rx chains that run only when
 * subscribed and use no explicit transaction. Deleting one sponsor removes just its
 * company_sponsors row, while saving one first clears its user and group relation rows.
 */
package com.solviria.eventsthatflow.data.repository.datasource.companies

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorEntityGetResolver
import com.solviria.eventsthatflow.data.database.storio.companies.CompanySponsorExtendedEntityGetResolver
import com.solviria.eventsthatflow.data.entity.CompanyGroupEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.entity.CompanySponsorsWithGroupsEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * Holds only the StorIOSQLite instance. Every query uses fixed table and column names, and ids are
 * passed as bound whereArgs rather than pasted into the SQL text.
 */
class CompaniesLocalDataStore(private val storIOSQLite: StorIOSQLite) {

    // region Companies sponsors with groups getter

    fun getCompaniesSponsorsWithGroups():
            Single<CompanySponsorsWithGroupsEntity> =
            storIOSQLite.get()
                    .listOfObjects(CompanySponsorEntity::class.java)
                    .withQuery(Query.builder()
                            .table("company_sponsors")
                            .build())
                    .withGetResolver(CompanySponsorEntityGetResolver())
                    .prepare()
                    .asRxSingle()
                    .zipWith(storIOSQLite.get()
                            .listOfObjects(CompanyGroupEntity::class.java)
                            .withQuery(Query.builder()
                                    .table("company_groups")
                                    .build())
                            .prepare()
                            .asRxSingle(),
                            BiFunction<List<CompanySponsorEntity>, List<CompanyGroupEntity>,
                                    CompanySponsorsWithGroupsEntity> { sponsors, groups ->
                                CompanySponsorsWithGroupsEntity(sponsors = sponsors, groups = groups)
                            })

    // endregion Companies sponsors with groups getter


    // region Companies sponsors with groups setter

    fun saveCompaniesSponsorsWithGroups(companySponsorsWithGroupsEntity:
                                        CompanySponsorsWithGroupsEntity) {

        // lowLevel() gives direct access to the database, so both puts below can share one
        // transaction.
        val transaction = storIOSQLite.lowLevel()
        transaction.beginTransaction()

        try {
            // A null list skips that table without failing. Sponsors and groups are written
            // independently, so the entity may carry only one of them.
            companySponsorsWithGroupsEntity.sponsors?.let {

                // executeAsBlocking performs the write immediately on the calling thread, inside
                // the transaction opened there. A lazy Rx write would not run before the commit
                // below.
                storIOSQLite.put()
                        .objects(it)
                        .prepare()
                        .executeAsBlocking()
            }

            companySponsorsWithGroupsEntity.groups?.let {

                storIOSQLite.put()
                        .objects(it)
                        .prepare()
                        .executeAsBlocking()
            }

            // This line is reached only if both puts returned normally. An exception skips it, so
            // endTransaction rolls the writes back instead of committing half a save.
            transaction.setTransactionSuccessful()
        } finally {
            // Runs on success and failure alike, so the transaction is closed even when a put
            // throws.
            transaction.endTransaction()
        }
    }

    // endregion Companies sponsors with groups setter


    // region Single sponsors getter

    fun getSponsors(): Single<List<CompanySponsorEntity>> =
            storIOSQLite.get()
                    .listOfObjects(CompanySponsorEntity::class.java)
                    .withQuery(Query.builder()
                            .table("company_sponsors")
                            .build())
                    .prepare()
                    .asRxSingle()

    /**
     * The object read yields a StorIO Optional that is unwrapped with get(). onErrorResumeNext
     * turns any error in the chain, including get() on an absent row, into an Observable that
     * completes without emitting. Subscribers therefore see no item rather than an error.
     */
    fun getSponsorForId(sponsorId: Long): Observable<CompanySponsorExtendedEntity> =
            storIOSQLite.get()
                    .`object`(CompanySponsorExtendedEntity::class.java)
                    .withQuery(Query.builder()
                            .table("company_sponsors")
                            .where("company_sponsor_id = ?")
                            .whereArgs(sponsorId)
                            .build())
                    .withGetResolver(CompanySponsorExtendedEntityGetResolver())
                    .prepare()
                    .asRxSingle()
                    .map { it.get() }
                    .toObservable()
                    .onErrorResumeNext(Observable.empty<CompanySponsorExtendedEntity>())

    // endregion Single sponsors getter


    // region Sponsors for ids getter

    fun getSponsorsForGroup(groupId: Long): Single<List<CompanySponsorEntity>> {

        // whereArgs takes a vararg, so the id is wrapped in a one-element array and spread back
        // out with *.
        val groupIds: Array<Long> = arrayOf(groupId)
        // The subquery is correlated on each sponsor's company_sponsor_id. For example, with
        // groupId 7, the sponsor with id 3 is returned only if company_group_sponsor_relation has
        // a row with sponsor id 3 and group id 7. Sponsors with no relation rows are never
        // returned.
        return storIOSQLite.get()
                .listOfObjects(CompanySponsorEntity::class.java)
                .withQuery(Query.builder()
                        .table("company_sponsors")
                        .where("? in (${ "SELECT company_group_sponsor_relation_group_id" +
                                " FROM company_group_sponsor_relation" +
                                " WHERE company_group_sponsor_relation_sponsor_id = " +
                                "company_sponsor_id" })")
                        .whereArgs(*groupIds)
                        .build())
                .prepare()
                .asRxSingle()
    }

    // endregion Sponsors for ids getter


    // region Sponsors with groups delete

    fun deleteAllCompaniesSponsorsWithGroups() {

        // Clears all three tables in one transaction, so a failure in any delete rolls back the
        // earlier ones instead of leaving sponsors without groups or orphaned relation rows.
        val transaction = storIOSQLite.lowLevel()
        transaction.beginTransaction()

        try {
            // A DeleteQuery without a where clause removes every row of its table. The same
            // applies to the next two deletes.
            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_sponsors")
                            .build())
                    .prepare()
                    .executeAsBlocking()

            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_group_sponsor_relation")
                            .build())
                    .prepare()
                    .executeAsBlocking()

            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_groups")
                            .build())
                    .prepare()
                    .executeAsBlocking()

            // Marks the transaction successful only after all three deletes return, so the finally
            // block commits instead of rolling back.
            transaction.setTransactionSuccessful()
        } finally {
            transaction.endTransaction()
        }
    }

    // endregion Sponsors with groups delete


    // region Sponsor delete

    fun deleteCompanySponsor(sponsorId: Long): SingleSource<Unit> =
            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_sponsors")
                            .where("company_sponsor_id" +
                                    " = ?")
                            .whereArgs(sponsorId)
                            .build())
                    .prepare()
                    .asRxSingle()
                    .flatMap { Single.just(Unit) }

    // endregion Sponsor delete


    // region Sponsor save

    fun saveCompanySponsor(companySponsor: CompanySponsorExtendedEntity):
            Single<CompanySponsorExtendedEntity> =
            storIOSQLite.delete()
                    .byQuery(DeleteQuery.builder()
                            .table("company_sponsor_to_user_relation")
                            .where("company_sponsor_id = ?")
                            .whereArgs(companySponsor.sponsorID)
                            .build())
                    .prepare()
                    .asRxSingle()
                    .flatMap {
                        // Runs only after the user-relation delete succeeds. Both delete results
                        // are ignored, since flatMap is used here just to order the steps.
                        storIOSQLite.delete()
                                .byQuery(DeleteQuery.builder()
                                        .table("company_group_sponsor_relation")
                                        .where("company_group_sponsor_relation_sponsor_id = ?")
                                        .whereArgs(companySponsor.sponsorID)
                                        .build())
                                .prepare()
                                .asRxSingle()
                    }
                    .flatMap {

                        // The put result is discarded, and the caller receives the same instance
                        // it passed in. No transaction wraps this chain, so if the put fails, the
                        // relation rows deleted before it stay deleted.
                        storIOSQLite.put()
                                .`object`(companySponsor)
                                .prepare()
                                .asRxSingle()
                                .map { companySponsor }
                    }

    // endregion Sponsor save


    // region Groups getter

    fun getCompaniesGroups(): Single<List<CompanyGroupEntity>> =
            storIOSQLite.get()
                    .listOfObjects(CompanyGroupEntity::class.java)
                    .withQuery(Query.builder()
                            .table("company_groups")
                            .build())
                    .prepare()
                    .asRxSingle()

    // endregion Groups getter
}
